package com.ixveno.light.picker;

/**
 * The picker's picture size filter under the name its obfuscated callers were restored to.
 */
public class ImageSizeFilter extends com.ixveno.light.matisse.ImageSizeFilter {

    public ImageSizeFilter(int minWidth, int minHeight, int maxSize) {
        super(minWidth, minHeight, maxSize);
    }
}
