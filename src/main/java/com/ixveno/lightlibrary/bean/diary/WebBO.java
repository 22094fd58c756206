package com.ixveno.lightlibrary.bean.diary;

import java.io.Serializable;

/**
 * A web link shared in a diary: page address, title and preview image.
 */
public class WebBO implements Serializable {
    private String url;
    private String title;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
