/*
 * Turns the shared TimelineData into a Meicam timeline in a fixed order: clips on one video track,
 * transitions between them, two audio tracks (music, then voice-overs), a timeline filter spanning
 * the whole duration, then captions, compound captions and stickers. The clip editors then work on
 * video track 0, and inserted clips go through the same private addVideoClip that createTimeline
 * uses, so each gets the same trim, speed, volume, rotation, beauty and filter handling. Every
 * timeline is made by newTimeline from the NvsStreamingContext singleton; when that singleton is
 * absent, creation returns null and removeTimeline does nothing. Ratio codes map to edit sizes
 * whose short side is 720 pixels.
 */
package com.ixveno.light.timeline.util;

import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;

import com.ixveno.light.vlog.dataInfo.CaptionInfo;
import com.ixveno.light.vlog.dataInfo.ClipInfo;
import com.ixveno.light.vlog.dataInfo.ClipSettings;
import com.ixveno.light.vlog.dataInfo.CompoundCaptionInfo;
import com.ixveno.light.vlog.dataInfo.StickerInfo;
import com.ixveno.light.vlog.dataInfo.TimelineData;
import com.ixveno.light.vlog.dataInfo.TransitionInfo;
import com.ixveno.light.vlog.dataInfo.VideoClipFxData;
import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsSize;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Builds the Meicam timelines of the vlog screens from TimelineData and edits their video track.
 * Aspect ratio codes are bit flags, so asset lists can be filtered by "ratio & code".
 */
public class TimelineUtil {
    /**
     * Each code is a distinct power of two, so a set of ratios fits in one int: RATIO_16V9 |
     * RATIO_1V1 is 3.
     */
    public static final int RATIO_16V9 = 1;
    public static final int RATIO_1V1 = 2;
    public static final int RATIO_9V16 = 4;
    public static final int RATIO_3V4 = 8;
    public static final int RATIO_4V3 = 16;

    /** The name of the built-in beauty effect and its strength parameter. */
    private static final String BEAUTY_FX = "Beauty";
    private static final String BEAUTY_STRENGTH = "Strength";
    /** Edit sizes are this tall for landscape ratios and this wide for portrait ones. */
    private static final int SHORT_SIDE = 720;
    /** How long a still image shows when its clip has no trim out. */
    private static final long IMAGE_DURATION = 3_000_000L;

    private TimelineUtil() {
    }

    /** The timeline of TimelineData.instance(): clips, transitions, music, voice-overs, filter, captions and stickers. */
    public static NvsTimeline createTimeline() {
        TimelineData data = TimelineData.instance();
        // A missing streaming context makes newTimeline return null, and the caller gets null
        // instead of a partly built timeline.
        NvsTimeline timeline = newTimeline(data.getVideoResolution());
        if (timeline == null) {
            return null;
        }
        NvsVideoTrack videoTrack = timeline.appendVideoTrack();
        for (ClipInfo clipInfo : data.getClipInfoData()) {
            // Appending at the current clip count keeps list order; a clip the engine rejects adds
            // nothing, so the next clip takes its index.
            addVideoClip(videoTrack, videoTrack.getClipCount(), clipInfo);
        }
        // Transitions are set only after every clip is on the track, because
        // setTransition2Timeline ignores an index that has no following clip.
        setTransition2Timeline(timeline, data.getClipInfoData());
        // Music lands on audio track 0 and voice-overs on audio track 1.
        addAudio(timeline.appendAudioTrack(), data.getMusicData());
        addAudio(timeline.appendAudioTrack(), data.getRecordAudioData());
        VideoClipFxData fxData = data.getVideoClipFxData();
        if (fxData != null && !TextUtils.isEmpty(fxData.getFxId())) {
            // The filter is added after the clips so that getDuration covers the whole video;
            // added earlier it would span only the clips present then.
            timeline.addPackagedTimelineVideoFx(0, timeline.getDuration(), fxData.getFxId());
        }
        for (CaptionInfo info : data.getCaptionData()) {
            // The engine call takes a duration, hence out point minus in point: a caption from
            // 2,000,000 to 5,000,000 µs gets 3,000,000.
            NvsTimelineCaption caption = timeline.addCaption(info.getText(), info.getInPoint(),
                    info.getOutPoint() - info.getInPoint(), info.getCaptionStyleUuid());
            // A caption the engine does not create is skipped rather than ending the build.
            if (caption != null) {
                updateCaptionAttribute(caption, info, timeline);
            }
        }
        for (CompoundCaptionInfo info : data.getCompoundCaptionArray()) {
            NvsTimelineCompoundCaption caption = timeline.addCompoundCaption(info.getInPoint(),
                    info.getOutPoint() - info.getInPoint(), info.getCaptionStyleUuid());
            if (caption != null) {
                updateCompoundCaptionAttribute(caption, info, timeline);
            }
        }
        for (StickerInfo info : data.getStickerData()) {
            NvsTimelineAnimatedSticker sticker = timeline.addAnimatedSticker(info.getInPoint(),
                    info.getOutPoint() - info.getInPoint(), info.getId());
            if (sticker != null) {
                sticker.setZValue(info.getAnimateStickerZVal());
                sticker.setHorizontalFlip(info.isHorizFlip());
                sticker.setScale(info.getScaleFactor());
                sticker.setRotationZ(info.getRotation());
                // A null translation leaves the sticker where the engine put it.
                if (info.getTranslation() != null) {
                    sticker.setTranslation(info.getTranslation());
                }
                // The same gain goes to both channels.
                sticker.setVolumeGain(info.getVolumeGain(), info.getVolumeGain());
            }
        }
        return timeline;
    }

    /**
     * A timeline of one clip. With isTrimClip the clip's trim range is used (a trim of -1 leaves
     * that end of the file); otherwise the whole file.
     */
    public static NvsTimeline createSingleClipTimeline(NvsVideoResolution videoEditRes, ClipInfo clipInfo, boolean isTrimClip) {
        NvsTimeline timeline = newTimeline(videoEditRes);
        // A null clipInfo still yields the empty timeline rather than null.
        if (timeline == null || clipInfo == null) {
            return timeline;
        }
        NvsVideoTrack videoTrack = timeline.appendVideoTrack();
        if (isTrimClip) {
            addVideoClip(videoTrack, 0, clipInfo);
        } else {
            // Untrimmed means the file from 0 to its full length, or IMAGE_DURATION when
            // fileDuration cannot read one.
            videoTrack.appendClip(clipInfo.getFilePath(), 0, fileDuration(clipInfo.getFilePath()));
        }
        return timeline;
    }

    /** A single clip timeline at the edit size of the vlog. */
    public static NvsTimeline createSingleClipTimeline(ClipInfo clipInfo, boolean isTrimClip) {
        return createSingleClipTimeline(TimelineData.instance().getVideoResolution(), clipInfo, isTrimClip);
    }

    private static NvsTimeline newTimeline(NvsVideoResolution videoEditRes) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        return context == null ? null : context.createTimeline(videoEditRes);
    }

    /** Stops whatever the engine does with the timeline; it is not to be used afterwards. */
    public static void removeTimeline(NvsTimeline timeline) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context != null && timeline != null) {
            context.removeTimeline(timeline);
        }
    }

    /** The code of the listed ratio nearest to width x height. */
    public static int getVideoRatio(int width, int height) {
        // Zero or negative sizes fall back to 16:9 before the division below could fail.
        if (width <= 0 || height <= 0) {
            return RATIO_16V9;
        }
        // Picks the listed ratio with the smallest distance: 1080 x 1920 gives 0.5625, which is
        // exactly 9/16, so RATIO_9V16; 1440 x 1080 gives 1.333, so RATIO_4V3. The strict less-than
        // keeps the earlier, wider ratio on a tie.
        float ratio = (float) width / height;
        int[] codes = {RATIO_16V9, RATIO_4V3, RATIO_1V1, RATIO_3V4, RATIO_9V16};
        float[] values = {16f / 9, 4f / 3, 1f, 3f / 4, 9f / 16};
        int best = 0;
        for (int i = 1; i < values.length; i++) {
            if (Math.abs(values[i] - ratio) < Math.abs(values[best] - ratio)) {
                best = i;
            }
        }
        return codes[best];
    }

    /** The ratio code of a video file as it is shown (its rotation applied); 16:9 when unreadable. */
    public static int getVideoRatio(String filePath) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        // A missing context or path yields a null info, which ends in the 16:9 fallback.
        NvsAVFileInfo info = context == null || filePath == null ? null : context.getAVFileInfo(filePath);
        NvsSize size = info == null ? null : info.getVideoStreamDimension(0);
        if (size == null) {
            return RATIO_16V9;
        }
        int rotation = info.getVideoStreamRotation(0);
        // Rotation 1 or 3 means the stored frame is turned a quarter, so width and height swap: a
        // 1920 x 1080 file with rotation 1 counts as 1080 x 1920, giving RATIO_9V16.
        boolean turned = rotation == 1 || rotation == 3;
        return getVideoRatio(turned ? size.height : size.width, turned ? size.width : size.height);
    }

    /** The size a timeline of the ratio code is edited at; 16:9 for an unknown code. */
    public static NvsVideoResolution getVideoEditResolution(int ratio) {
        NvsVideoResolution res = new NvsVideoResolution();
        switch (ratio) {
            case RATIO_1V1:
                res.imageWidth = SHORT_SIDE;
                res.imageHeight = SHORT_SIDE;
                break;
            case RATIO_9V16:
                res.imageWidth = SHORT_SIDE;
                // Multiplying before dividing keeps the integer result exact: 720 * 16 / 9 is
                // 1280, and 720 * 4 / 3 is 960.
                res.imageHeight = SHORT_SIDE * 16 / 9;
                break;
            case RATIO_3V4:
                res.imageWidth = SHORT_SIDE;
                res.imageHeight = SHORT_SIDE * 4 / 3;
                break;
            case RATIO_4V3:
                res.imageWidth = SHORT_SIDE * 4 / 3;
                res.imageHeight = SHORT_SIDE;
                break;
            default:
                // Any code outside the five, including a combination of flags, falls here to 1280
                // x 720.
                res.imageWidth = SHORT_SIDE * 16 / 9;
                res.imageHeight = SHORT_SIDE;
                break;
        }
        return res;
    }

    /** Settings for compiling the vlog; the stand-in engine copies samples, so there are none. */
    public static Hashtable<String, Object> getCompileConfiguration() {
        return new Hashtable<>();
    }

    /** The index on video track 0 of the clip under the current position; -1 when there is none. */
    public static int getCurrentVideoIndex(NvsTimeline timeline) {
        // A null timeline, a missing track or an empty track all give -1.
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        if (track == null || track.getClipCount() == 0) {
            return -1;
        }
        long position = NvsStreamingContext.getInstance().getTimelineCurrentPosition(timeline);
        // Clips on one track lie in timeline order, so the first clip whose out point is after the
        // position holds it: out points 3 s and 7 s with the position at 5 s give index 1. A
        // position exactly on an out point belongs to the next clip.
        for (int i = 0; i < track.getClipCount(); i++) {
            if (position < track.getClipByIndex(i).getOutPoint()) {
                return i;
            }
        }
        // A position at or past the last out point, as at the end of playback, maps to the last
        // clip.
        return track.getClipCount() - 1;
    }

    public static NvsVideoClip getCurrentVideoClip(NvsTimeline timeline) {
        return getVideoClipByIndex(timeline, getCurrentVideoIndex(timeline));
    }

    public static NvsVideoClip getVideoClipByIndex(NvsTimeline timeline, int index) {
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        return track == null ? null : track.getClipByIndex(index);
    }

    /** Where the clip starts on the timeline; 0 for a missing clip. */
    public static long getVideoClipStartTime(NvsTimeline timeline, NvsVideoClip clip) {
        return clip == null ? 0 : clip.getInPoint();
    }

    /** Inserts the clip at index of video track 0 with its trim, speed, sound, turn and beauty. */
    public static NvsVideoClip addVideoClip(NvsTimeline timeline, int index, ClipInfo clipInfo) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        return track == null ? null : addVideoClip(track, index, clipInfo);
    }

    /** Inserts the clips from index on, in order. */
    public static void addVideoClipList(NvsTimeline timeline, int index, List<ClipInfo> clipInfos) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        if (track == null) {
            return;
        }
        // The start index is clamped to 0..clip count, so a negative index inserts at the front
        // and a too-large one appends.
        int position = Math.max(0, Math.min(index, track.getClipCount()));
        for (ClipInfo clipInfo : clipInfos) {
            // The position advances only when a clip goes in, so the clips that do insert stay
            // consecutive and in list order.
            if (addVideoClip(track, position, clipInfo) != null) {
                position++;
            }
        }
    }

    private static NvsVideoClip addVideoClip(NvsVideoTrack track, int index, ClipInfo clipInfo) {
        // A negative trim in means the file start and a negative trim out means the file length:
        // both -1 on a 10 s video give 0 to 10,000,000 µs.
        long trimIn = clipInfo.getTrimIn() < 0 ? 0 : clipInfo.getTrimIn();
        long trimOut = clipInfo.getTrimOut() < 0 ? fileDuration(clipInfo.getFilePath()) : clipInfo.getTrimOut();
        NvsVideoClip clip = track.insertClip(clipInfo.getFilePath(), trimIn, trimOut, index);
        if (clip == null) {
            return null;
        }
        // Speed 1 and non-positive speeds leave the clip at normal speed.
        if (clipInfo.getSpeed() > 0 && clipInfo.getSpeed() != 1.0) {
            clip.changeSpeed(clipInfo.getSpeed());
        }
        // Mute overrides the stored volume, giving 0 on both channels.
        float volume = clipInfo.isMute() ? 0f : clipInfo.getVolume();
        clip.setVolumeGain(volume, volume);
        clip.setExtraVideoRotation(clipInfo.getRotateAngle());
        // No beauty effect is appended for an intensity of 0, so plain clips carry none.
        if (clipInfo.getBeautyIntensity() > 0) {
            setVideoBeauty(clip, clipInfo.getBeautyIntensity());
        }
        if (clipInfo.getVideoClipFxData() != null) {
            // setClipFilter removes every effect except Beauty before adding the filter, so the
            // beauty just set survives.
            setClipFilter(clip, clipInfo.getVideoClipFxData());
        }
        return clip;
    }

    /** The length of a video file, or IMAGE_DURATION for a still image or an unreadable file. */
    private static long fileDuration(String filePath) {
        NvsAVFileInfo info = NvsStreamingContext.getInstance().getAVFileInfo(filePath);
        return info == null || info.getDuration() <= 0 ? IMAGE_DURATION : info.getDuration();
    }

    public static void removeVideoClip(NvsTimeline timeline, int index) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        if (track != null) {
            track.removeClip(index);
        }
    }

    /** Puts each clip's transition between it and the next clip. */
    public static void setTransition2Timeline(NvsTimeline timeline, List<ClipInfo> clipInfos) {
        // Index i is the gap after clip i; the last clip's transition has no gap and is dropped by
        // the bounds check of the overload.
        for (int i = 0; i < clipInfos.size(); i++) {
            setTransition2Timeline(timeline, clipInfos.get(i).getTransitionInfo(), i);
        }
    }

    /** Puts the transition after clip index of video track 0; a null transition or id removes it. */
    public static void setTransition2Timeline(NvsTimeline timeline, TransitionInfo transitionInfo, int index) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        // A track of n clips has n - 1 gaps, indexes 0 to n - 2: with 3 clips only 0 and 1 pass.
        if (track == null || index < 0 || index >= track.getClipCount() - 1) {
            return;
        }
        String id = transitionInfo == null ? null : transitionInfo.getTransitionId();
        // Only package mode uses setPackagedTransition; every other mode and a null info go
        // through setBuiltinTransition.
        if (transitionInfo != null && transitionInfo.getTransitionMode() == TransitionInfo.TRANSITIONMODE_PACKAGE) {
            track.setPackagedTransition(index, id);
        } else {
            track.setBuiltinTransition(index, id);
        }
    }

    /** Sets the clip's beauty to intensity (0 to 1); 0 takes the beauty effect off. */
    public static void setVideoBeauty(NvsVideoClip clip, double intensity) {
        NvsVideoFx beauty = null;
        for (int i = 0; i < clip.getFxCount(); i++) {
            // With a positive intensity the scan continues, so the last Beauty effect found is the
            // one updated.
            if (BEAUTY_FX.equals(clip.getFxByIndex(i).getBuiltinVideoFxName())) {
                if (intensity <= 0) {
                    // Returning right after the removal means only the first Beauty effect found
                    // is removed and the loop never runs on with shifted indexes.
                    clip.removeFx(i);
                    return;
                }
                beauty = clip.getFxByIndex(i);
            }
        }
        if (intensity <= 0) {
            return;
        }
        if (beauty == null) {
            // A clip without Beauty gets one appended, and then the strength is set the same way
            // as for an existing one.
            beauty = clip.appendBeautyFx();
        }
        beauty.setFloatVal(BEAUTY_STRENGTH, intensity);
    }

    /** Puts the filter of fxData on the clip in place of its filter; null or no id only takes it off. */
    public static void setClipFilter(NvsVideoClip clip, VideoClipFxData fxData) {
        // Walking from the end keeps the lower indexes valid while effects are removed, and Beauty
        // effects are left so a filter change keeps the clip's beauty.
        for (int i = clip.getFxCount() - 1; i >= 0; i--) {
            if (!BEAUTY_FX.equals(clip.getFxByIndex(i).getBuiltinVideoFxName())) {
                clip.removeFx(i);
            }
        }
        if (fxData == null || TextUtils.isEmpty(fxData.getFxId())) {
            return;
        }
        // The mode chooses between a built-in effect name and an installed package id for the same
        // fxId.
        NvsVideoFx fx = fxData.getFxMode() == VideoClipFxData.FXMODE_BUILTIN
                ? clip.appendBuiltinFx(fxData.getFxId()) : clip.appendPackagedFx(fxData.getFxId());
        // If no effect is created the clip is left without a filter, since the old one is already
        // removed.
        if (fx != null) {
            fx.setFilterIntensity(fxData.getFxIntensity());
        }
    }

    /** The same beauty for every clip of video track 0. */
    public static void setClipListBeauty(NvsTimeline timeline, double intensity) {
        NvsVideoTrack track = timeline.getVideoTrackByIndex(0);
        // The null check sits in the loop condition, so a missing track simply runs no iterations.
        for (int i = 0; track != null && i < track.getClipCount(); i++) {
            setVideoBeauty(track.getClipByIndex(i), intensity);
        }
    }

    /** The clips of video track 0 as thumbnail sequence items. */
    public static ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> getThumbnailSequenceDescArray(NvsTimeline timeline) {
        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> descs = new ArrayList<>();
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        for (int i = 0; track != null && i < track.getClipCount(); i++) {
            NvsVideoClip clip = track.getClipByIndex(i);
            NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc desc = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
            desc.filePath = clip.getFilePath();
            // In and out points are timeline times and trims are file times; after a speed change
            // the two spans differ in length.
            desc.inPoint = clip.getInPoint();
            desc.outPoint = clip.getOutPoint();
            desc.trimIn = clip.getTrimIn();
            desc.trimOut = clip.getTrimOut();
            descs.add(desc);
        }
        return descs;
    }

    /** Gives a rebuilt caption the look and place kept in info. */
    public static void updateCaptionAttribute(NvsTimelineCaption caption, CaptionInfo info, NvsTimeline timeline) {
        // An empty colour or a size of 0 or less keeps what the caption style gives.
        if (!TextUtils.isEmpty(info.getCaptionColor())) {
            caption.setTextColor(ColorUtils.colorStringtoNvsColor(info.getCaptionColor()));
        }
        if (info.getCaptionSize() > 0) {
            caption.setFontSize(info.getCaptionSize());
        }
        if (info.getScaleFactorX() != 1.0f) {
            // Only the X factor is used, as one scale about the centre of the caption's current
            // bounding box.
            caption.scaleCaption(info.getScaleFactorX(), center(caption.getBoundingRectangleVertices()));
        }
        if (info.getRotation() != 0) {
            caption.rotateCaption(info.getRotation());
        }
        // The translation is worked out last, after scaling and rotation have moved the bounds;
        // null leaves the caption where it is.
        PointF translation = CaptionLayoutUtils.getTranslation(caption, info, timeline);
        if (translation != null) {
            caption.translateCaption(translation);
        }
    }

    /** Gives a rebuilt compound caption the texts, size and place kept in info. */
    public static void updateCompoundCaptionAttribute(NvsTimelineCompoundCaption caption, CompoundCaptionInfo info, NvsTimeline timeline) {
        List<CompoundCaptionInfo.CaptionAttribute> attributes = info.getCaptionAttributeList();
        // Only indexes present in both lists are written, so extra attributes or extra caption
        // slots are left alone, and a null text keeps the style's text.
        for (int i = 0; i < attributes.size() && i < caption.getCaptionCount(); i++) {
            String text = attributes.get(i).getCaptionText();
            if (text != null) {
                caption.setText(i, text);
            }
        }
        kotlin.Pair<Float, Float> scale = CaptionLayoutUtils.getScaleFactor(caption, info, timeline);
        // Scaling by 1.0 would change nothing, so it is skipped.
        if (scale != null && scale.getFirst() != 1.0f) {
            caption.scaleCaption(scale.getFirst(), center(caption.getCompoundBoundingVertices(NvsTimelineCompoundCaption.BOUNDING_TYPE_FRAME)));
        }
        if (info.getRotation() != 0) {
            // The centre is read again here because the scaling above may have moved the frame.
            caption.rotateCaption(info.getRotation(), center(caption.getCompoundBoundingVertices(NvsTimelineCompoundCaption.BOUNDING_TYPE_FRAME)));
        }
        PointF translation = CaptionLayoutUtils.getTranslation(caption, info, timeline);
        if (translation != null) {
            caption.translateCaption(translation);
        }
    }

    private static PointF center(List<PointF> vertices) {
        if (vertices == null || vertices.isEmpty()) {
            // An empty or null vertex list gives the origin.
            return new PointF();
        }
        // The box starts as the first point with zero size and grows with union: corners (0,0),
        // (4,0), (4,2), (0,2) give centre (2,1).
        RectF bounds = new RectF(vertices.get(0).x, vertices.get(0).y, vertices.get(0).x, vertices.get(0).y);
        for (PointF point : vertices) {
            bounds.union(point.x, point.y);
        }
        return new PointF(bounds.centerX(), bounds.centerY());
    }

    private static void addAudio(NvsAudioTrack track, List<? extends ClipSettings> clips) {
        for (ClipSettings settings : clips) {
            // A trim out not after trim in is replaced by trim in plus the span on the timeline:
            // trimIn 1 s with inPoint 10 s and outPoint 14 s gives trimOut 5 s.
            long trimOut = settings.getTrimOut() > settings.getTrimIn() ? settings.getTrimOut()
                    : settings.getTrimIn() + settings.getOutPoint() - settings.getInPoint();
            // The in point places the clip on the track and the trims choose the part of the file
            // that plays.
            NvsAudioClip clip = track.addClip(settings.getFilePath(), settings.getInPoint(), settings.getTrimIn(), trimOut);
            if (clip != null) {
                clip.setFadeInDuration(settings.getFadeInDuration());
                clip.setFadeOutDuration(settings.getFadeOutDuration());
                // The same volume goes to both channels.
                clip.setVolumeGain(settings.getVolume(), settings.getVolume());
            }
        }
    }
}
