package com.ixveno.light.matisse;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ixveno.light.matisse.internal.entity.IncapableCause;
import com.ixveno.light.matisse.internal.entity.Item;

import java.io.InputStream;

/**
 * Refuses pictures narrower or lower than the minimum, or larger than maxSize bytes. A maxSize of
 * zero or less sets no size limit.
 */
public class ImageSizeFilter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public ImageSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    /**
     * Null when the item passes; videos always pass.
     */
    public IncapableCause filter(Context context, Item item) {
        if (!item.isImage()) {
            return null;
        }
        if (maxSize > 0 && item.size > maxSize) {
            return new IncapableCause(String.format("图片不能超过%.1fM", maxSize / 1024f / 1024f));
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Uri uri = item.getContentUri();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        if (options.outWidth < minWidth || options.outHeight < minHeight) {
            return new IncapableCause(String.format("图片尺寸不能小于%dx%d", minWidth, minHeight));
        }
        return null;
    }
}
