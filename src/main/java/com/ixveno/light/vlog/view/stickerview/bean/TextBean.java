package com.ixveno.light.vlog.view.stickerview.bean;

import android.graphics.Color;

/**
 * The bar of a text caption: its icon and its text on a blue ground.
 */
public class TextBean extends ChartletBean {
    public TextBean() {
        setType(StickerType.IMAGE_AND_TEXT);
        setBackColor(Color.parseColor("#4F7DB8"));
    }
}
