package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * The user's stored location; city is shown in stickers and used by city searches.
 */
public class LocationBO implements Serializable {
    private String city;

    public String getCity() {
        return city;
    }
}
