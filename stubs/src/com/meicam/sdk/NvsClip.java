// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: a piece of a media
// file on a track. The clip plays the source from trimIn to trimOut at the given speed and takes
// (trimOut - trimIn) / speed of the track; clips follow one another without gaps, so any change of
// trim or speed moves the clips after it. Times are in microseconds.
package com.meicam.sdk;

public class NvsClip {
    final NvsTrack track;
    private final String filePath;
    /** How long the source plays; 0 for a still image, which can be shown for any length. */
    private final long sourceDuration;
    long inPoint;
    /** Where the clip was placed on the timeline, or -1 to follow the clip before it. */
    long placedInPoint = -1;
    long outPoint;
    private long trimIn;
    private long trimOut;
    private double speed = 1.0;
    private NvsVolume volumeGain = new NvsVolume(1f, 1f);

    NvsClip(NvsTrack track, String filePath, long sourceDuration, long trimIn, long trimOut) {
        this.track = track;
        this.filePath = filePath;
        this.sourceDuration = sourceDuration;
        this.trimIn = Math.max(0, trimIn);
        this.trimOut = sourceDuration > 0 ? Math.min(trimOut, sourceDuration) : trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    public double getSpeed() {
        return speed;
    }

    /**
     * Sets the trim in (kept from 0 to before trimOut); the clips after this one always move with it.
     * Returns the trim in now in force.
     */
    public long changeTrimInPoint(long newTrimInPoint, boolean affectSibling) {
        if (newTrimInPoint < trimOut) {
            trimIn = Math.max(0, newTrimInPoint);
            track.layOut();
        }
        return trimIn;
    }

    /**
     * Sets the trim out (kept after trimIn and within the source); the clips after this one always
     * move with it. Returns the trim out now in force.
     */
    public long changeTrimOutPoint(long newTrimOutPoint, boolean affectSibling) {
        if (sourceDuration > 0) {
            newTrimOutPoint = Math.min(newTrimOutPoint, sourceDuration);
        }
        if (newTrimOutPoint > trimIn) {
            trimOut = newTrimOutPoint;
            track.layOut();
        }
        return trimOut;
    }

    public void changeSpeed(double newSpeed) {
        if (newSpeed > 0) {
            speed = newSpeed;
            track.layOut();
        }
    }

    public NvsVolume getVolumeGain() {
        return new NvsVolume(volumeGain.leftVolume, volumeGain.rightVolume);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        volumeGain = new NvsVolume(leftVolumeGain, rightVolumeGain);
    }
}
