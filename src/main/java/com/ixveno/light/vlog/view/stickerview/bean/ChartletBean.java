package com.ixveno.light.vlog.view.stickerview.bean;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * The bar of one caption or sticker on the sticker track: where it lies (backRectF, track pixels),
 * its colour, and what it shows (the icon, the text or both).
 */
public class ChartletBean {
    private StickerType type = StickerType.IMAGE;
    private RectF backRectF = new RectF();
    private int backColor;
    private Bitmap bitmap;
    private String text;
    /** Made from a study sticker: its text is asked for as soon as it is added. */
    private boolean isLearn;

    public StickerType getType() {
        return type;
    }

    public void setType(StickerType type) {
        this.type = type;
    }

    public RectF getBackRectF() {
        return backRectF;
    }

    public void setBackRectF(RectF backRectF) {
        this.backRectF = backRectF;
    }

    /** Keeps the left edge and makes the bar width pixels wide. */
    public void setcChartletWidth(float width) {
        backRectF.right = backRectF.left + width;
    }

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isLearn() {
        return isLearn;
    }

    public void setLearn(boolean learn) {
        isLearn = learn;
    }

    /** What the bar shows. */
    public enum StickerType {
        IMAGE, TEXT, IMAGE_AND_TEXT
    }
}
