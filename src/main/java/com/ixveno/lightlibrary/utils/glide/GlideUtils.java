package com.ixveno.lightlibrary.utils.glide;

/**
 * The image loading helpers of ImageLoadUtils under this name.
 */
public class GlideUtils extends ImageLoadUtils {
}
