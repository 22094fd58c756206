package com.ixveno.light.live.bean;

import java.io.Serializable;

/**
 * What a live is shared with: id, title, cover, description, sticker and the total price in cents.
 */
public class LiveInfoBO implements Serializable {
    private String live_id;
    private String title;
    private String cover;
    private String description;
    private int sticker;
    private int total_price;

    public String getLive_id() {
        return live_id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public int getSticker() {
        return sticker;
    }

    public int getTotal_price() {
        return total_price;
    }
}
