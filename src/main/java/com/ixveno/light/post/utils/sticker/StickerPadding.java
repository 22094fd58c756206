/*
 * Holds three spacing values for sticker layout: vertical padding, horizontal padding and the
 * interval between text pieces. Each defaults to 12dp converted to pixels. They are plain mutable
 * floats, and the setters accept any value without range checks, including negative ones.
 */
package com.ixveno.light.post.utils.sticker;

import com.ixveno.lightlibrary.util.DensityUtils;

public final class StickerPadding {
    private float verticalPadding = DensityUtils.dp2px(12f);
    private float horizontalPadding = DensityUtils.dp2px(12f);
    private float textIntervalPadding = DensityUtils.dp2px(12f);

    public final float getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public final void setHorizontalPadding(float horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public final float getVerticalPadding() {
        return verticalPadding;
    }

    public final void setVerticalPadding(float verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public final float getTextIntervalPadding() {
        return this.textIntervalPadding;
    }

    public final void setTextIntervalPadding(float textIntervalPadding) {
        this.textIntervalPadding = textIntervalPadding;
    }
}
