/*
 * Supplies drawables for image sources found while parsing HTML on the image-text detail screen.
 * Each source immediately gets an empty level-list drawable, and Glide loads the bitmap into it
 * asynchronously.
 */
package com.ixveno.light.album.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;

import com.bumptech.glide.Glide;

/**
 * 用于处理Spanned中的imageSpan
 */
public final class HtmlImageGetter implements Html.ImageGetter {
    final AlbumImageTextDetailActivity activity;

    HtmlImageGetter(AlbumImageTextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable levelDrawable = new LevelListDrawable();
        Glide.with(activity).asBitmap().load(source).into(new DrawableLevelTarget(this, levelDrawable));
        return levelDrawable;
    }
}
