/*
 * Holds one set of real-time-communication join credentials as a mutable, serializable bean: app,
 * user and channel identifiers, a nonce, a timestamp, a token, a gslb list and a task id. Values
 * arrive either all at once through the full constructor or field by field through setters.
 * Getters return them unchanged, with no validation anywhere.
 */
package com.ixveno.lightlibrary.bean.alirtc;

import java.io.Serializable;

public class RtcAuthInfo implements Serializable {
    private String appId;
    private String userId;
    private String channelId;
    private String nonce;
    private long timestamp;
    private String token;
    /**
     * Kept by reference: setGslb and the constructor store the caller's array, and getGslb returns
     * that same array, so changes made through either side are shared.
     */
    private String[] gslb;
    private String taskId;

    /**
     * Leaves every reference field null and timestamp at 0 until the setters fill them.
     */
    public RtcAuthInfo() {
    }

    public String getAppId() {
        return appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String[] getGslb() {
        return gslb;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RtcAuthInfo(String appId, String userId, String channelId, String nonce, long timestamp, String token, String[] gslb, String taskId) {
        this.appId = appId;
        this.userId = userId;
        this.channelId = channelId;
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.token = token;
        this.gslb = gslb;
        this.taskId = taskId;
    }
}
