// Stand-in for the Meicam streaming SDK (com.meicam.sdk), which no registry serves: the image size of a
// timeline and its pixel aspect ratio.
package com.meicam.sdk;

public class NvsVideoResolution {
    public int imageWidth;
    public int imageHeight;
    public NvsRational imagePAR = new NvsRational(1, 1);
}
