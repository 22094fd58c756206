/*
 * Static helpers for diary and feed lists. They collect feed ids over a range of adapter items,
 * find an item's position by id, and start the video player of a list item. They also open the
 * live, album or Q&A screen behind a diary with optional click tracking, size and load an Aliyun
 * player from a diary's video, copy group data into a detail bean, and show or hide a share card.
 * There is no state of its own; the video code works through static "current player" fields on
 * Jzvd, JzvdStdList and AliyunPlayerView, so one player at a time is treated as active.
 */
package com.ixveno.light.widget.diary;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixveno.light.R;
import com.ixveno.light.adapter.diary.CommonAdapter;
import com.ixveno.light.album.activity.AlbumImageTextActivity;
import com.ixveno.light.album.activity.AlbumVideoActivity;
import com.ixveno.light.album.activity.MusicAlbumActivity;
import com.ixveno.light.album.activity.todo.AlbumDetailActivity;
import com.ixveno.light.bean.DynamicItemBO;
import com.ixveno.light.bean.RecommendVlogBO;
import com.ixveno.light.jzvd.JzvdStdList;
import com.ixveno.light.live.activity.LiveBuyActivity;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.qa.activity.QaRoomListActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.aliyunplayer.AliyunPlayerView;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.DiaryAlbumBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.VideoBO;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.ClockInTimeBO;
import com.ixveno.lightlibrary.bean.group.ContractGroupBO;
import com.ixveno.lightlibrary.bean.group.GoalBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.bean.group.RuleBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;

import app.media.AutoQualityMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiaryVideoUtils {

    /**
     * 将 [start, end] 范围内条目的 id 以逗号拼接
     */
    public static  String diaryDataList2FeedIds(BaseQuickAdapter adapter, int start, int end){
        // A null adapter or an empty data list gives null, not an empty string. The list is raw
        // because items of several types are mixed.
        List                dataList = adapter == null ? null : adapter.getData();
        if ((dataList == null) || (dataList.size() == 0)) {
            return null;
        }
        // The id count in idList tells whether anything was appended, so a range whose items all
        // lack a valid id returns null rather than an empty string.
        StringBuffer ids =new StringBuffer();
        List<Long> idList = new ArrayList<>();
        // Clamps the range to valid indexes before the loop. For example, with 5 items, start -2
        // and end 10 become 0 and 4. If start still exceeds end after clamping, such as start 7
        // with 5 items, the result is null.
        if(end>dataList.size()-1){
            end=dataList.size()-1;
        }
        if(start<0){
            start=0;
        }
        if(start>end){
            return null;
        }
        for(int i=start;i<=end;i++){
            // Only StudyDiaryBO, StudyAndLifeBO and DynamicItemBO items contribute an id; any
            // other item type is skipped. Ids that are zero or negative are also skipped.
            if(dataList.get(i) instanceof StudyDiaryBO){
                StudyDiaryBO diary = (StudyDiaryBO) dataList.get(i);
                if(diary==null||diary.getId()<=0){
                    continue;
                }
                idList.add(diary.getId());
                ids.append(diary.getId()+",");
            }else if(dataList.get(i) instanceof StudyAndLifeBO){
                StudyAndLifeBO obj=(StudyAndLifeBO) dataList.get(i);
                // A StudyAndLifeBO takes its id from its card data.
                if(obj==null||obj.getCardData().getId()<=0){
                    continue;
                }
                idList.add(obj.getCardData().getId());
                ids.append(obj.getCardData().getId()+",");
            }else if(dataList.get(i) instanceof DynamicItemBO){
                DynamicItemBO obj= (DynamicItemBO) dataList.get(i);
                // A DynamicItemBO contributes the id of the diary it wraps, and is skipped when it
                // wraps none.
                StudyDiaryBO diary =obj.getFeed();
                if(diary==null||diary.getId()<=0){
                    continue;
                }
                idList.add(diary.getId());
                ids.append(diary.getId()+",");
            }
        }
        if(idList.size()<=0){
            return null;
        }
        // Drops the trailing comma, so ids 12 and 34 become "12,34".
        return ids.substring(0,ids.length()-1);
    }

    /**
     * Uses offset 0, the first adapter position.
     */
    public static  void autoPalyFirstVideo(RecyclerView recyclerView, final BaseQuickAdapter diaryAdapter) {
        autoPalyFirstVideo(recyclerView, diaryAdapter, 0);
    }



    /**
     * The offset is the adapter position whose player is started. A negative offset or missing
     * arguments do nothing.
     */
    public static void autoPalyFirstVideo(RecyclerView recyclerView, final BaseQuickAdapter diaryAdapter, int offset){
        if (recyclerView == null || diaryAdapter == null || offset < 0) {
            return;
        }
        Jzvd joz = getVideoViewByPosition(recyclerView, diaryAdapter, offset);
        // Only starts when the player exists and is neither playing nor preparing.
        if (joz != null && joz.state != Jzvd.STATE_PLAYING && joz.state != Jzvd.STATE_PREPARING) {
            // Releases whatever Jzvd player is current before starting this one, so two list
            // videos do not play at once.
            if (Jzvd.CURRENT_JZVD != null) {
                Jzvd.releaseAllVideos();
            }
            joz.startVideo();
            if (joz instanceof JzvdStdList) {
                // Sets the shared list position to 0 whatever offset was used.
                JzvdStdList.currentListPoistion = 0;
            }
        }
    }

    /**
     * Linear scan that returns the first index whose id matches. It returns -1 when nothing
     * matches or when the adapter is null or empty.
     */
    public static int getDiaryPosition(BaseAdapter adapter, long id) {
        List dataList = adapter == null ? null : adapter.getData();
        if ((dataList == null) || (dataList.size() == 0)) {
            return -1;
        }
        for (int i = 0; i < dataList.size(); i++) {
            Object obj = dataList.get(i);
            if (obj instanceof StudyDiaryBO) {
                if (((StudyDiaryBO) obj).getId() == id) {
                    return i;
                }
            } else if (obj instanceof RecommendVlogBO) {
                RecommendVlogBO vlogBO = (RecommendVlogBO) obj;
                // dataType 1 compares the feed id; 2 and 3 parse the Q&A room and live ids from
                // strings to long. Long.parseLong throws NumberFormatException on a non-numeric
                // id, and any other dataType never matches.
                switch (vlogBO.getDataType()) {
                    case 1:
                        if (vlogBO.getFeedData() != null && vlogBO.getFeedData().getId() == id) {
                            return i;
                        }
                        break;
                    case 2:
                        if (vlogBO.getQaRoomData() != null && Long.parseLong(vlogBO.getQaRoomData().getId()) == id) {
                            return i;
                        }
                        break;
                    case 3:
                        if (vlogBO.getLiveData() != null && Long.parseLong(vlogBO.getLiveData().getId()) == id) {
                            return i;
                        }
                        break;
                }
            }
        }
        return -1;
    }

    public static JzvdStd getVideoViewByPosition(RecyclerView recyclerView, final com.chad.library.adapter.base.BaseQuickAdapter adapter, int position) {
        if (recyclerView == null || adapter == null) {
            return null;
        }

        // Looks up the player view inside the item at this position. A missing view or one that is
        // not a JzvdStd yields null.
        View view = adapter.getViewByPosition(position, R.id.normal_video_player);
        if (view != null && view instanceof JzvdStd) {
            return (JzvdStd) view;
        }

        return null;
    }

    public static StudyDiaryBO getDiaryData(BaseAdapter studyDiaryAdapter, int position) {
        // The position is bounds-checked, but the adapter itself must be non-null.
        // CommonAdapter.getDiary turns the raw item into a diary.
        if (position >= 0 && position < studyDiaryAdapter.getData().size()) {
            return CommonAdapter.getDiary(studyDiaryAdapter.getData().get(position));
        }
        return null;
    }

    public static void goAct(StudyDiaryBO mDiary, Context ctx) {
        // An empty event name means the click is not tracked.
        goAct(mDiary, ctx, "");
    }

    public static void goAct(StudyDiaryBO mDiary, Context ctx, String event) {
        if (mDiary == null) {
            return;
        }
        DiaryAlbumBO obj       = null;
        String       eventName = "";
        // The diary type picks the target: 15 is a free live, 14 a paid live and 17 an album.
        // Other types open nothing and track nothing.
        if (mDiary.getType() == 15) {
            if (mDiary.getFreeLive() != null) {
                obj = mDiary.getFreeLive();
                SpLiveActivity.openAct(ctx, mDiary.getFreeLive().getId());
            }
            eventName = "Live";
        } else if (mDiary.getType() == 14) {
            if (mDiary.getPayLive() != null) {
                obj = mDiary.getPayLive();
                // The author of a paid live gets its detail screen; everyone else gets the
                // purchase screen.
                if (mDiary.getAuthor() != null && mDiary.getAuthor().isMyself()) {
                    PayLiveDetailActivity.Companion.launch(ctx, mDiary.getPayLive().getId());
                } else {
                    LiveBuyActivity.openAct(ctx, mDiary.getPayLive().getId());
                }
            }
            eventName = "付费Live";
        } else if (mDiary.getType() == 17) {
            obj = mDiary.getAlbum();
            if (obj != null) {
                // The author opens the album detail screen with the id parsed as int, which throws
                // on a non-numeric id. This path leaves eventName empty.
                if(mDiary.getAuthor() != null && mDiary.getAuthor().isMyself()){
                    AlbumDetailActivity.Companion.launch(ctx, Integer.parseInt(obj.getId()));
                }else if (obj.getType() == 1) {
                    AlbumImageTextActivity.Companion.launch(ctx, obj.getId(), 0);
                    eventName = "图文专辑";
                } else if (obj.getType() == 2) {
                    MusicAlbumActivity.launch(ctx, obj.getId(), 0);
                    eventName = "音频专辑";
                } else if (obj.getType() == 3) {
                    AlbumVideoActivity.Companion.launch(ctx, obj.getId(), 0);
                    eventName = "视频专辑";
                }
            }
        }
        // Tracking needs a non-empty event and a resolved object. For example, a type 15 diary
        // without free-live data sends nothing.
        if (!TextUtils.isEmpty(event) && obj != null) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), event, eventName, obj.getId(), obj.getSpID(), "", obj.getCourseStateStr(), "");
        }
    }

    public static void goAlbumAct(StudyDiaryBO mDiary, Context ctx) {
        goAlbumAct(mDiary, ctx, "");
    }

    /**
     * Unlike goAct, this picks the target by which object is present rather than by type. A paid
     * live wins over an album when both exist.
     */
    public static void goAlbumAct(StudyDiaryBO mDiary, Context ctx, String event) {
        if (mDiary == null) {
            return;
        }
        DiaryAlbumBO obj       = null;
        String       eventName = "";
        if (mDiary.getPayLive() != null) {
            obj = mDiary.getPayLive();
            if (mDiary.getAuthor() != null && mDiary.getAuthor().isMyself()) {
                PayLiveDetailActivity.Companion.launch(ctx, mDiary.getPayLive().getId());
            } else {
                LiveBuyActivity.openAct(ctx, mDiary.getPayLive().getId());
            }
            eventName = "付费Live";
        } else if (mDiary.getAlbum() != null) {
            obj = mDiary.getAlbum();
            if (obj != null) {
                if(mDiary.getAuthor() != null && mDiary.getAuthor().isMyself()){
                    AlbumDetailActivity.Companion.launch(ctx, Integer.parseInt(obj.getId()));
                }else if (obj.getType() == 1) {
                    AlbumImageTextActivity.Companion.launch(ctx, obj.getId(), 0);
                    eventName = "图文专辑";
                } else if (obj.getType() == 2) {
                    MusicAlbumActivity.launch(ctx, obj.getId(), 0);
                    eventName = "音频专辑";
                } else if (obj.getType() == 3) {
                    AlbumVideoActivity.Companion.launch(ctx, obj.getId(), 0);
                    eventName = "视频专辑";
                }
            }
        }
        if (!TextUtils.isEmpty(event) && obj != null) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), event, eventName, obj.getId(), obj.getSpID(), "", obj.getCourseStateStr(), "");
        }
    }

    public static void goQaAct(StudyDiaryBO mDiary, Context ctx) {
        goQaAct(mDiary, ctx, "");
    }

    public static void goQaAct(StudyDiaryBO mDiary, Context ctx, String event) {
        // mDiary must be non-null here. The click is tracked before navigation even when event is
        // empty, unlike goAct.
        DiaryAlbumBO obj = mDiary.getQuestionRoom();
        if (obj != null) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), event, "答疑", obj.getId(), obj.getSpID(), "", obj.getCourseStateStr(), "");
            // The room's author gets the room list screen. Others are routed by the
            // "ACTIVITY_ANSWERING_ROOM" key with the id parsed to int under "questionRoomId".
            if(mDiary.getAuthor() != null && mDiary.getAuthor().isMyself()){
                QaRoomListActivity.Companion.launch(ctx, Integer.parseInt(obj.getId()));
            }else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("questionRoomId", Integer.parseInt(obj.getId()));
                RouterUtils.open(ctx, "ACTIVITY_ANSWERING_ROOM", params);
            }
        }
    }

    public static void setVideo(AliyunPlayerView aliPlayerView, StudyDiaryBO mDiary, int width, int height) {
        // Passes -1 as the position.
        setVideo(aliPlayerView, mDiary, -1, width, height);
    }

    public static void setVideo(final AliyunPlayerView aliPlayerView, final StudyDiaryBO mDiary, final int position, int width, int height) {
        if (mDiary == null || mDiary.getVideo() == null || aliPlayerView==null) {
            return;
        }
        // The order is size, then source and cover, then the click listener that opens the diary.
        // A diary without video leaves the view untouched.
        setVideoSize(aliPlayerView, mDiary.getVideo(), width, height);
        setVideoData(aliPlayerView, mDiary.getVideo());
        aliPlayerView.setOnClickListener(new DiaryClickListener(mDiary));
    }

    public static void setVideoSize(AliyunPlayerView videoView, VideoBO video, int w, int h) {
        // With positive w and h, the box is shrunk to the cover's aspect ratio. A portrait or
        // square cover keeps h and scales w, so h 400 with a 720x1280 cover gives w 225. A
        // landscape cover keeps w and scales h, so w 600 with a 1280x720 cover gives h 337 after
        // integer division.
        if (w <= 0 || h <= 0) {
            // When a size is not positive, a default box is used only if w or h is -1. Any other
            // non-positive pair returns without touching the layout.
            if (w != -1 && h != -1) {
                return;
            }
            // Default boxes follow the cover's shape: 176x234 dp for portrait, 260x260 dp for
            // square and 260x155 dp for landscape. The second branch can only match equal sides,
            // since taller covers were handled first. The cover must be non-null.
            boolean isHeightMax = video.getCover().getHeight() > video.getCover().getWidth();
            if (isHeightMax) {
                w = (int) ScreenUtils.dp2px(176);
                h = (int) ScreenUtils.dp2px(234);
            } else if (video.getCover().getHeight() >= video.getCover().getWidth()) {
                w = (int) ScreenUtils.dp2px(260);
                h = (int) ScreenUtils.dp2px(260);
            } else {
                w = (int) ScreenUtils.dp2px(260);
                h = (int) ScreenUtils.dp2px(155);
            }
        } else if (video.getCover().getHeight() >= video.getCover().getWidth()) {
            //视频高刚撑满整个容器
            w = h * video.getCover().getWidth() / video.getCover().getHeight();
        } else {
            //视频宽刚撑满整个容器
            h = w * video.getCover().getHeight() / video.getCover().getWidth();
        }
        // 动态设置视频宽高
        if (w > 0 && h > 0) {
            // Changes the view's existing LayoutParams object in place, so the view must already
            // have layout params.
            ViewGroup.LayoutParams playlp = videoView.getLayoutParams();
            playlp.width = w;
            playlp.height = h;
        }
    }

    public static void setVideoData(AliyunPlayerView aliPlayerView, VideoBO video) {
        if (aliPlayerView == null || video == null) {
            return;
        }
        // Configures the player for list use without automatic start; playback begins from the
        // play button.
        aliPlayerView.autoPlay = false;
        aliPlayerView.inList = true;
        AutoQualityMedia aliyunLocalSource = new AutoQualityMedia();
        aliyunLocalSource.setUri(video.getAndroidUrl());
        aliPlayerView.setLocalSource(aliyunLocalSource);
        if (video.getCover() != null) {
            aliPlayerView.setCoverUri(video.getCover().getUrl());
        }
        // Passes false as the first cache argument, together with a directory under external
        // storage, a 3600 duration limit and a 300 file limit.
        String prefix        = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_save_cache";
        int    maxduration   = 3600;
        int    maxfilecounts = 300;
        aliPlayerView.setPlayingCache(false, prefix, maxduration, maxfilecounts);
        // On each play press, stops the previously recorded player and records this one in the
        // shared static field. This keeps at most one list player running.
        aliPlayerView.setOnPlayStateBtnClickListener(position -> {
            if (AliyunPlayerView.currentVideoPlayer != null) {
                AliyunPlayerView.currentVideoPlayer.onStop();
            }
            AliyunPlayerView.currentVideoPlayer = aliPlayerView;
        });
    }
    /**
     * 创建 GroupDetailInfoBean 对象
     */
    public static GroupDetailInfoBean toGroupDetailInfoBO(StudyDiaryBO bo){
        // Requires the diary to carry group data with group info. Member count and total amount
        // are cast to int.
        GroupDetailInfoBean infoBean=new GroupDetailInfoBean();
        GroupInfoBO groupInfo = new GroupInfoBO();
        groupInfo.setId(bo.getGroupData().getGroupInfo().getId());
        groupInfo.setTeamID(bo.getGroupData().getGroupInfo().getTeamID());
        groupInfo.setAvatarFile(bo.getGroupData().getGroupInfo().getAvatarFile());
        groupInfo.setName(bo.getGroupData().getGroupInfo().getName());
        groupInfo.setGroupDesc(bo.getGroupData().getGroupInfo().getGroupDesc());
        groupInfo.setMemberCount((int)bo.getGroupData().getMemberCount());
        groupInfo.setGroupType(bo.getGroupData().getGroupInfo().getType());
        infoBean.setGroupInfo(groupInfo);

        // The goal is always attached, even when empty. Each clock-in time is copied only when its
        // description is non-empty, and only the description is carried over.
        ClockInGroupBO clockInGroup = new ClockInGroupBO();
        GoalBO goal = new GoalBO();
        RuleBO rule = bo.getGroupData().getGroupInfo().getRule();
        if(rule!=null){
            if(rule.getEarlyClockInTime()!=null && !TextUtils.isEmpty(rule.getEarlyClockInTime().getDesc())){
                ClockInTimeBO clockInTime =new ClockInTimeBO();
                clockInTime.setDesc(rule.getEarlyClockInTime().getDesc());
                goal.setEarlyClockInTime(clockInTime);
            }
            if(rule.getLateClockInTime()!=null && !TextUtils.isEmpty(rule.getLateClockInTime().getDesc())){
                ClockInTimeBO clockInTime =new ClockInTimeBO();
                clockInTime.setDesc(rule.getLateClockInTime().getDesc());
                goal.setLateClockInTime(clockInTime);
            }
            if(rule.getLeastLearningDuration()!=null && !TextUtils.isEmpty(rule.getLeastLearningDuration().getDesc())){
                ClockInTimeBO clockInTime =new ClockInTimeBO();
                clockInTime.setDesc(rule.getLeastLearningDuration().getDesc());
                goal.setLeastLearningDuration(clockInTime);
            }
        }
        clockInGroup.setGoal(goal);
        infoBean.setClockInGroup(clockInGroup);

        ContractGroupBO contractGroup = new ContractGroupBO();
        contractGroup.setTotalAmount((int)bo.getGroupData().getTotalAmount());
        infoBean.setContractGroup(contractGroup);
        return infoBean;
    }

    public static void setShareAlbumAd(StudyDiaryBO mDiary , ShareAlbumView mShareAdView,boolean isBg) {
        // Invalid diary types return early and leave the card's current visibility unchanged.
        if(mDiary==null || mShareAdView==null || !mDiary.isValidType()){
            return;
        }
        // Album, paid-live and free-live diaries already link to their own content, so the share
        // card is hidden. Other types show it only when the diary has an album object for the
        // card.
        if(mDiary.getType()==17 || mDiary.getType()==14 || mDiary.getType()==15){
            mShareAdView.setVisibility(View.GONE);
        }else{
            final DiaryAlbumBO obj = mDiary.adCardgetAlbumObj();
            if (obj == null) {
                mShareAdView.setVisibility(View.GONE);
            } else {
                mShareAdView.setVisibility(View.VISIBLE);
                mShareAdView.setViewBg(isBg);
                mShareAdView.setShareAdCardData(obj);
            }
        }

    }

}
