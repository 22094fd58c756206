/*
 * A Glide target that puts a downloaded bitmap into the placeholder level-list drawable returned
 * by the HTML image getter. A drawable already handed to the text can then show the image once
 * loading finishes.
 */
package com.ixveno.light.album.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;

import com.bumptech.glide.request.transition.Transition;

public final class DrawableLevelTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final HtmlImageGetter outer;
    final LevelListDrawable levelDrawable;

    DrawableLevelTarget(HtmlImageGetter outer, LevelListDrawable levelDrawable) {
        this.outer = outer;
        this.levelDrawable = levelDrawable;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // 图片加载完成后放入 level 1 并切换显示
        if (this.outer.activity.getResources() != null) {
            this.levelDrawable.addLevel(1, 1, new BitmapDrawable(resource));
            // The bounds match the bitmap's pixel size, and this is set before level 1 is
            // selected.
            this.levelDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());
            this.levelDrawable.setLevel(1);
        }
    }
}
