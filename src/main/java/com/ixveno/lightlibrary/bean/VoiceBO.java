package com.ixveno.lightlibrary.bean;

import java.io.Serializable;

/**
 * A voice recording: its address and length in milliseconds.
 */
public class VoiceBO implements Serializable {
    private String url;
    private long length;

    public String getUrl() {
        return url;
    }

    public long getLength() {
        return length;
    }
}
