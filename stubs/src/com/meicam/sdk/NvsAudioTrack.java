// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a track of audio
// clips, such as background music.
package com.meicam.sdk;

public class NvsAudioTrack extends NvsTrack {
    NvsAudioTrack() {
    }

    @Override
    public NvsAudioClip getClipByIndex(int clipIndex) {
        return (NvsAudioClip) super.getClipByIndex(clipIndex);
    }

    /** Null when the file cannot be read or the trim range is empty. */
    public NvsAudioClip appendClip(String filePath, long trimIn, long trimOut) {
        NvsAVFileInfo info = NvsAVFileInfo.read(filePath);
        return info == null ? null : insert(new NvsAudioClip(this, filePath, info, trimIn, trimOut), clips.size());
    }

    /** Like appendClip, but the clip starts at inPoint (µs) on the timeline, or after the clip before it. */
    public NvsAudioClip addClip(String filePath, long inPoint, long trimIn, long trimOut) {
        NvsAVFileInfo info = NvsAVFileInfo.read(filePath);
        if (info == null) {
            return null;
        }
        NvsAudioClip clip = new NvsAudioClip(this, filePath, info, trimIn, trimOut);
        clip.placedInPoint = inPoint;
        return insert(clip, clips.size());
    }
}
