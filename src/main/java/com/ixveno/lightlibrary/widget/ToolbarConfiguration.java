/*
 * Serializable holder of title-bar settings: the left icon resource, the right text and its
 * colour, and the centre text and its colour. It has only plain getters and setters. An unset int
 * reads as 0 and an unset String as null.
 */
package com.ixveno.lightlibrary.widget;

import java.io.Serializable;

/**
 * Look of a page's title bar, handed to the page in its intent.
 */
public class ToolbarConfiguration implements Serializable {
    private int leftIconRes;
    private String rightText;
    private int rightTextColor;
    private String centerText;
    private int centerColor;

    public int getLeftIconRes() {
        return leftIconRes;
    }

    public void setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

    public int getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(int centerColor) {
        this.centerColor = centerColor;
    }
}
