/*
 * ChartletBean preset at construction to the IMAGE_AND_TEXT sticker type and a fixed background
 * color.
 */
package com.ixveno.light.vlog.view.stickerview.bean;

import android.graphics.Color;

public class ImageTextStickerItem extends ChartletBean {

    public ImageTextStickerItem() {
        setType(StickerType.IMAGE_AND_TEXT);
        setBackColor(Color.parseColor("#788D6C"));
    }
}
