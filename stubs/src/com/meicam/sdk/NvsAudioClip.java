// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a clip of an audio
// track, with fade-in and fade-out lengths in microseconds.
package com.meicam.sdk;

public class NvsAudioClip extends NvsClip {
    private long fadeInDuration;
    private long fadeOutDuration;

    NvsAudioClip(NvsTrack track, String filePath, NvsAVFileInfo info, long trimIn, long trimOut) {
        super(track, filePath, info.getDuration(), trimIn, trimOut);
    }

    public long getFadeInDuration() {
        return fadeInDuration;
    }

    public void setFadeInDuration(long duration) {
        fadeInDuration = Math.max(0, duration);
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }

    public void setFadeOutDuration(long duration) {
        fadeOutDuration = Math.max(0, duration);
    }
}
