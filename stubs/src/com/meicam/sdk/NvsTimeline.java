// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a timeline of video
// and audio tracks, with the captions, compound captions, animated stickers and video effects placed
// on it. Its length is that of its longest video track. Captions, stickers and effects are listed in
// the order they were added; their in/out points stay where they were set when clips change.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

public class NvsTimeline {
    private final NvsVideoResolution videoRes;
    private final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    private final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    private final List<NvsTimelineCaption> captions = new ArrayList<>();
    private final List<NvsTimelineCompoundCaption> compoundCaptions = new ArrayList<>();
    private final List<NvsTimelineAnimatedSticker> stickers = new ArrayList<>();
    private final List<NvsTimelineVideoFx> videoFxs = new ArrayList<>();
    /** Where the streaming context last seeked or played to. */
    long position;

    NvsTimeline(NvsVideoResolution videoRes) {
        this.videoRes = copy(videoRes);
    }

    private static NvsVideoResolution copy(NvsVideoResolution res) {
        NvsVideoResolution copy = new NvsVideoResolution();
        copy.imageWidth = res.imageWidth;
        copy.imageHeight = res.imageHeight;
        copy.imagePAR = res.imagePAR == null ? new NvsRational(1, 1) : new NvsRational(res.imagePAR.num, res.imagePAR.den);
        return copy;
    }

    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        return duration;
    }

    /** A copy; changing it does not change the timeline. */
    public NvsVideoResolution getVideoRes() {
        return copy(videoRes);
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack();
        videoTracks.add(track);
        return track;
    }

    public NvsVideoTrack getVideoTrackByIndex(int trackIndex) {
        return trackIndex >= 0 && trackIndex < videoTracks.size() ? videoTracks.get(trackIndex) : null;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack track = new NvsAudioTrack();
        audioTracks.add(track);
        return track;
    }

    public NvsAudioTrack getAudioTrackByIndex(int trackIndex) {
        return trackIndex >= 0 && trackIndex < audioTracks.size() ? audioTracks.get(trackIndex) : null;
    }

    /** Null when the span does not start within the timeline or is empty. The style package is not read. */
    public NvsTimelineCaption addCaption(String captionText, long inPoint, long duration, String captionStylePackageId) {
        return place(captions, new NvsTimelineCaption(captionText), inPoint, duration);
    }

    public NvsTimelineCaption getFirstCaption() {
        return captions.isEmpty() ? null : captions.get(0);
    }

    public NvsTimelineCaption getNextCaption(NvsTimelineCaption caption) {
        return next(captions, caption);
    }

    /** Returns the caption after the removed one. */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        return remove(captions, caption);
    }

    public List<NvsTimelineCaption> getCaptionsByTimelinePosition(long timelinePos) {
        return at(captions, timelinePos);
    }

    /** Null when the span does not start within the timeline or is empty. */
    public NvsTimelineCompoundCaption addCompoundCaption(long inPoint, long duration, String compoundCaptionPackageId) {
        return place(compoundCaptions, new NvsTimelineCompoundCaption(), inPoint, duration);
    }

    public NvsTimelineCompoundCaption getFirstCompoundCaption() {
        return compoundCaptions.isEmpty() ? null : compoundCaptions.get(0);
    }

    /** The compound caption after the given one. */
    public NvsTimelineCompoundCaption getNextCaption(NvsTimelineCompoundCaption caption) {
        return next(compoundCaptions, caption);
    }

    /** Returns the compound caption after the removed one. */
    public NvsTimelineCompoundCaption removeCompoundCaption(NvsTimelineCompoundCaption caption) {
        return remove(compoundCaptions, caption);
    }

    public List<NvsTimelineCompoundCaption> getCompoundCaptionsByTimelinePosition(long timelinePos) {
        return at(compoundCaptions, timelinePos);
    }

    /** Null when the span does not start within the timeline or is empty. */
    public NvsTimelineAnimatedSticker addAnimatedSticker(long inPoint, long duration, String animatedStickerPackageId) {
        return place(stickers, new NvsTimelineAnimatedSticker(animatedStickerPackageId), inPoint, duration);
    }

    public NvsTimelineAnimatedSticker getFirstAnimatedSticker() {
        return stickers.isEmpty() ? null : stickers.get(0);
    }

    public NvsTimelineAnimatedSticker getNextAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        return next(stickers, sticker);
    }

    /** Returns the sticker after the removed one. */
    public NvsTimelineAnimatedSticker removeAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        return remove(stickers, sticker);
    }

    public List<NvsTimelineAnimatedSticker> getAnimatedStickersByTimelinePosition(long timelinePos) {
        return at(stickers, timelinePos);
    }

    /** Null when the span does not start within the timeline or is empty. */
    public NvsTimelineVideoFx addPackagedTimelineVideoFx(long inPoint, long duration, String videoFxPackageId) {
        return place(videoFxs, new NvsTimelineVideoFx(videoFxPackageId), inPoint, duration);
    }

    public NvsTimelineVideoFx getFirstTimelineVideoFx() {
        return videoFxs.isEmpty() ? null : videoFxs.get(0);
    }

    public NvsTimelineVideoFx getNextTimelineVideoFx(NvsTimelineVideoFx videoFx) {
        return next(videoFxs, videoFx);
    }

    /** Returns the effect after the removed one. */
    public NvsTimelineVideoFx removeTimelineVideoFx(NvsTimelineVideoFx videoFx) {
        return remove(videoFxs, videoFx);
    }

    private <T extends NvsFx> T place(List<T> list, T fx, long inPoint, long duration) {
        long timelineDuration = getDuration();
        if (inPoint < 0 || inPoint >= timelineDuration || duration <= 0) {
            return null;
        }
        fx.timeline = this;
        fx.inPoint = inPoint;
        fx.outPoint = Math.min(inPoint + duration, timelineDuration);
        list.add(fx);
        return fx;
    }

    private static <T> T next(List<T> list, T item) {
        int index = list.indexOf(item);
        return index >= 0 && index + 1 < list.size() ? list.get(index + 1) : null;
    }

    private static <T extends NvsFx> T remove(List<T> list, T item) {
        int index = list.indexOf(item);
        if (index < 0) {
            return null;
        }
        list.remove(index).timeline = null;
        return index < list.size() ? list.get(index) : null;
    }

    /** The items whose span holds the position: in point included, out point excluded. */
    private static <T extends NvsFx> List<T> at(List<T> list, long position) {
        List<T> result = new ArrayList<>();
        for (T fx : list) {
            if (fx.inPoint <= position && position < fx.outPoint) {
                result.add(fx);
            }
        }
        return result;
    }
}
