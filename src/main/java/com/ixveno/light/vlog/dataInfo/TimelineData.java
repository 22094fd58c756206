package com.ixveno.light.vlog.dataInfo;

import com.ixveno.light.timeline.util.TimelineUtil;
import com.ixveno.lightlibrary.bean.topic.AddTopicBO;
import com.ixveno.lightlibrary.db.entity.DraftBean;
import com.ixveno.lightlibrary.util.JsonUtils;
import com.meicam.sdk.NvsVideoResolution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The vlog being made, shared by every vlog screen: its clips, captions, stickers, music and
 * filter, the size it is edited at, and what the publish page fills in (text, topic, cover). A
 * draft (DraftBean) is this data as JSON; an id of -1 means no draft has been stored yet.
 */
public class TimelineData {
    private static TimelineData sTimelineData;

    private long id = -1;
    private NvsVideoResolution videoResolution;
    /** The aspect ratio code (see TimelineUtil) the vlog is made in. */
    private int makeRatio = TimelineUtil.RATIO_16V9;
    private ArrayList<ClipInfo> clipInfoData = new ArrayList<>();
    private ArrayList<CaptionInfo> captionData = new ArrayList<>();
    private ArrayList<CompoundCaptionInfo> compoundCaptionArray = new ArrayList<>();
    private ArrayList<StickerInfo> stickerData = new ArrayList<>();
    private ArrayList<MusicClip> musicData = new ArrayList<>();
    private ArrayList<FxClip> recordAudioData = new ArrayList<>();
    private VideoClipFxData videoClipFxData;
    private String content = "";
    private AddTopicBO topicBO;
    private boolean isTopicChangeable = true;
    /** Whether the vlog is kept as a draft: a new one is, until the user discards it. */
    private boolean isSaved = true;
    private boolean isSaveToGallery;
    private long coverStartTime;
    private long coverEndTime;
    private String coverPath;
    /** Where the vlog came from, for the statistics of the publish page (拍摄, 导入, 草稿箱). */
    private String svlogType;

    public static TimelineData instance() {
        if (sTimelineData == null) {
            sTimelineData = new TimelineData();
        }
        return sTimelineData;
    }

    public static void setInstance(TimelineData timelineData) {
        sTimelineData = timelineData;
    }

    /** Back to an empty vlog with no draft. */
    public void clear() {
        setData(new TimelineData());
    }

    /** Takes over every value of data (the lists themselves, not copies). */
    public void setData(TimelineData data) {
        id = data.id;
        videoResolution = data.videoResolution;
        makeRatio = data.makeRatio;
        clipInfoData = data.clipInfoData;
        captionData = data.captionData;
        compoundCaptionArray = data.compoundCaptionArray;
        stickerData = data.stickerData;
        musicData = data.musicData;
        recordAudioData = data.recordAudioData;
        videoClipFxData = data.videoClipFxData;
        content = data.content;
        topicBO = data.topicBO;
        isTopicChangeable = data.isTopicChangeable;
        isSaved = data.isSaved;
        isSaveToGallery = data.isSaveToGallery;
        coverStartTime = data.coverStartTime;
        coverEndTime = data.coverEndTime;
        coverPath = data.coverPath;
        svlogType = data.svlogType;
    }

    /** Loads a stored draft; a missing draft leaves an empty vlog. The draft counts as saved. */
    public void setData(DraftBean draft) {
        clear();
        if (draft == null) {
            return;
        }
        id = draft.getId() == null ? -1 : draft.getId();
        clipInfoData = list(draft.getClipInfoList(), ClipInfo.class);
        captionData = list(draft.getCaptionList(), CaptionInfo.class);
        compoundCaptionArray = list(draft.getCompoundCaptionList(), CompoundCaptionInfo.class);
        stickerData = list(draft.getStickerList(), StickerInfo.class);
        musicData = list(draft.getMusicList(), MusicClip.class);
        recordAudioData = list(draft.getRecordAudioList(), FxClip.class);
        videoClipFxData = JsonUtils.toBean(draft.getVideoBorder(), VideoClipFxData.class);
        content = draft.getContent();
        topicBO = JsonUtils.toBean(draft.getTopicBO(), AddTopicBO.class);
        isTopicChangeable = draft.isTopicChangeable();
        isSaveToGallery = draft.getIsSaveToGallery();
        coverStartTime = draft.getCoverStartTime();
        coverEndTime = draft.getCoverEndTime();
        coverPath = draft.getImagePath();
        setMakeRatio(draft.getMakeRatio() == 0 ? TimelineUtil.RATIO_16V9 : draft.getMakeRatio());
        videoResolution = TimelineUtil.getVideoEditResolution(makeRatio);
        isSaved = true;
    }

    private static <T> ArrayList<T> list(String json, Class<T> clazz) {
        List<T> items = json == null ? null : JsonUtils.toList(json, clazz);
        return items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    /** A deep copy through JSON, so later edits of this data leave the copy as it was. */
    @Override
    public TimelineData clone() {
        return JsonUtils.toBean(JsonUtils.toStr(this), TimelineData.class);
    }

    public void addClip(ClipInfo clipInfo) {
        clipInfoData.add(clipInfo);
    }

    /** Edits in the 16:9 ratio. */
    public void setDefaultResolution() {
        makeRatio = TimelineUtil.RATIO_16V9;
        videoResolution = TimelineUtil.getVideoEditResolution(makeRatio);
    }

    /**
     * Drops the captions and stickers that start at or after duration and cuts the others off at
     * it, after clips got shorter.
     */
    public void filter(long duration) {
        for (Iterator<CaptionInfo> it = captionData.iterator(); it.hasNext(); ) {
            CaptionInfo info = it.next();
            if (info.getInPoint() >= duration) {
                it.remove();
            } else if (info.getOutPoint() > duration) {
                info.setOutPoint(duration);
            }
        }
        for (Iterator<CompoundCaptionInfo> it = compoundCaptionArray.iterator(); it.hasNext(); ) {
            CompoundCaptionInfo info = it.next();
            if (info.getInPoint() >= duration) {
                it.remove();
            } else if (info.getOutPoint() > duration) {
                info.setOutPoint(duration);
            }
        }
        for (Iterator<StickerInfo> it = stickerData.iterator(); it.hasNext(); ) {
            StickerInfo info = it.next();
            if (info.getInPoint() >= duration) {
                it.remove();
            } else if (info.getOutPoint() > duration) {
                info.setOutPoint(duration);
            }
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /** The edit size; the one of the make ratio when none was set. */
    public NvsVideoResolution getVideoResolution() {
        return videoResolution != null ? videoResolution : TimelineUtil.getVideoEditResolution(makeRatio);
    }

    public void setVideoResolution(NvsVideoResolution videoResolution) {
        this.videoResolution = videoResolution;
    }

    public int getMakeRatio() {
        return makeRatio;
    }

    public void setMakeRatio(int makeRatio) {
        this.makeRatio = makeRatio;
    }

    public ArrayList<ClipInfo> getClipInfoData() {
        return clipInfoData;
    }

    public void setClipInfoData(ArrayList<ClipInfo> clipInfoData) {
        this.clipInfoData = clipInfoData;
    }

    public ArrayList<CaptionInfo> getCaptionData() {
        return captionData;
    }

    public ArrayList<CompoundCaptionInfo> getCompoundCaptionArray() {
        return compoundCaptionArray;
    }

    public ArrayList<StickerInfo> getStickerData() {
        return stickerData;
    }

    public ArrayList<MusicClip> getMusicData() {
        return musicData;
    }

    public ArrayList<FxClip> getRecordAudioData() {
        return recordAudioData;
    }

    public VideoClipFxData getVideoClipFxData() {
        return videoClipFxData;
    }

    public void setVideoClipFxData(VideoClipFxData videoClipFxData) {
        this.videoClipFxData = videoClipFxData;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AddTopicBO getTopicBO() {
        return topicBO;
    }

    public void setTopicBO(AddTopicBO topicBO) {
        this.topicBO = topicBO;
    }

    public boolean isTopicChangeable() {
        return isTopicChangeable;
    }

    public void setTopicChangeable(boolean topicChangeable) {
        isTopicChangeable = topicChangeable;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public boolean isSaveToGallery() {
        return isSaveToGallery;
    }

    public void setSaveToGallery(boolean saveToGallery) {
        isSaveToGallery = saveToGallery;
    }

    public long getCoverStartTime() {
        return coverStartTime;
    }

    public void setCoverStartTime(long coverStartTime) {
        this.coverStartTime = coverStartTime;
    }

    public long getCoverEndTime() {
        return coverEndTime;
    }

    public void setCoverEndTime(long coverEndTime) {
        this.coverEndTime = coverEndTime;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getSvlogType() {
        return svlogType;
    }

    public void setSvlogType(String svlogType) {
        this.svlogType = svlogType;
    }
}
