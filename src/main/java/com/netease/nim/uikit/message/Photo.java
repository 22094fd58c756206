package com.netease.nim.uikit.message;

import java.io.Serializable;

/**
 * One picture of a diary or review card: its url and pixel size.
 */
public class Photo implements Serializable {
    private String url;
    private int width;
    private int height;
    /**
     * Whether the picture is animated; set as a field by Kotlin callers.
     */
    public boolean gif;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isGif() {
        return gif;
    }
}
