package com.ixveno.lightlibrary.widget.largeImage.source;

import com.ixveno.lightlibrary.widget.largeImage.factory.FileBitmapDecoderFactory;

import java.io.File;

/**
 * An image file given by its path.
 */
public class FileImageSource extends FileBitmapDecoderFactory {
    public FileImageSource(String path) {
        super(new File(path));
    }
}
