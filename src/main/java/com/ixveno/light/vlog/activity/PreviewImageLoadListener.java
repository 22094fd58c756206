/*
 * Glide listener that, once a preview image has loaded, sets the preview view's top and bottom
 * padding from the height the image takes when fitted, and then makes the view visible. Failed
 * loads are left to Glide's default handling.
 */
package com.ixveno.light.vlog.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixveno.light.vlog.widget.VideoPreviewView;
import com.ixveno.lightlibrary.util.ScreenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewImageLoadListener implements RequestListener<Drawable> {
    final VideoPreviewView view;

    PreviewImageLoadListener(VideoPreviewView videoPreviewView) {
        this.view = videoPreviewView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int bottomPadding;
        Intrinsics.checkParameterIsNotNull(drawable, "resource");
        int availableHeight = this.view.getHeight() - ((int) ScreenUtils.dp2px(108.0f));
        int width = this.view.getWidth();
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int imageWidthByHeight = intrinsicWidth * availableHeight;
        int viewWidthByImageHeight = width * intrinsicHeight;
        // height of the image once fitted into the available area
        int fittedHeight;
        // Compares aspect ratios by cross-multiplying instead of dividing. When the image is
        // relatively wider than the area, the width limits it. Example at 3 px per dp: a 1080x1920
        // view gives availableHeight 1920-324=1596. A 1000x500 image then gives 1,596,000 >
        // 540,000, so fittedHeight is 540000/1000 = 540.
        if (imageWidthByHeight > viewWidthByImageHeight) {
            fittedHeight = viewWidthByImageHeight / intrinsicWidth;
        } else {
            intrinsicWidth = imageWidthByHeight / intrinsicHeight;
            fittedHeight = availableHeight;
        }
        // A short image gets a 129 dp top padding and a bottom padding that fills the rest.
        // Continuing the example, 540 < 1596-390, so the padding is 387 at the top and
        // 1920-387-540 = 993 at the bottom. Taller images get 64 dp top and 44 dp bottom.
        if (((float) fittedHeight) < ((float) availableHeight) - ScreenUtils.dp2px(130.0f)) {
            float topPadding = ScreenUtils.dp2px(129.0f);
            bottomPadding = (int) ((((float) this.view.getHeight()) - topPadding) - ((float) fittedHeight));
            this.view.setPadding(0, (int) topPadding, 0, bottomPadding);
        } else {
            this.view.setPadding(0, (int) ScreenUtils.dp2px(64.0f), 0, (int) ScreenUtils.dp2px(44.0f));
        }
        this.view.setVisibility(View.VISIBLE);
        // Returning false lets Glide go on and deliver the drawable to the target.
        return false;
    }
}
