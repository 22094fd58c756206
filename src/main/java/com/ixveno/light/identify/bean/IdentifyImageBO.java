package com.ixveno.light.identify.bean;

import java.io.Serializable;

/**
 * One image of a verification form: id is the server id once uploaded (0 = not uploaded yet), url
 * is the local path or the remote address ("" = no image).
 */
public class IdentifyImageBO implements Serializable {

    private int id;
    private String url;

    public IdentifyImageBO(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
