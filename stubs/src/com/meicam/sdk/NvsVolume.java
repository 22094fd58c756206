// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: the gain of the left
// and right channel of a clip, 1 being the source level.
package com.meicam.sdk;

public class NvsVolume {
    public float leftVolume;
    public float rightVolume;

    public NvsVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }
}
