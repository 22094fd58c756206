/*
 * Holds drawing settings for a line: a color, a current width, a minimum and maximum width and a
 * move flag, all mutable through setters.
 */
package com.ixveno.lightlibrary.bean;

import com.ixveno.lightlibrary.util.DensityUtils;

public class LineDataBO {
    private int lineColor;
    private float lineWidth;
    private float minWidth;
    private float maxWidth;
    private boolean move;

    /**
     * Sets the starting width to DensityUtils.dp2px(1.0F) instead of taking it as an argument;
     * lineColor stays 0 and move stays false until set.
     */
    public LineDataBO(float minWidth, float maxWidth) {
        lineWidth = DensityUtils.dp2px(1.0F);
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    /**
     * Uses the given width directly; nothing compares it with minWidth or maxWidth.
     */
    public LineDataBO(float lineWidth, float minWidth, float maxWidth) {
        this.lineWidth = lineWidth;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(float minWidth) {
        this.minWidth = minWidth;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(float maxWidth) {
        this.maxWidth = maxWidth;
    }

    public boolean isMove() {
        return move;
    }

    public void setMove(boolean move) {
        this.move = move;
    }
}
