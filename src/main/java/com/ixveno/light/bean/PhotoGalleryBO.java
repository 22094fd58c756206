package com.ixveno.light.bean;

import java.io.Serializable;

/**
 * One picture shown by the photo gallery: its url (web or local path), whether it is a gif, and its
 * size when known (0 otherwise).
 */
public class PhotoGalleryBO implements Serializable {

    private String imageUrl;
    private boolean gif;
    private int width;
    private int height;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isGif() {
        return gif;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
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
}
