package com.ixveno.lightlibrary.widget.largeImage.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.IOException;

/**
 * Opens a region decoder on an image file, so a very large picture can be decoded piece by piece.
 */
public class FileBitmapDecoderFactory {
    private final File file;

    public FileBitmapDecoderFactory(File file) {
        this.file = file;
    }

    public BitmapRegionDecoder made() throws IOException {
        return BitmapRegionDecoder.newInstance(file.getAbsolutePath(), false);
    }
}
