/*
 * Holds the credentials for joining an RTC channel as they come from the backend. The class has
 * only getters, so its values come from deserialization and are read-only to callers. nonce,
 * timestamp and token appear alongside appID, userID and channelID.
 */
package com.ixveno.lightlibrary.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Credentials for joining an RTC channel, as issued by the backend.
 */
public class RtcAuthBO implements Serializable {
    private String appID;
    private String userID;
    private String channelID;
    private String nonce;
    private long timestamp;
    private String token;
    /**
     * The JSON key is the upper-case "GSLB". The annotation maps it onto the lower-case field, so
     * the field can be renamed without changing the wire format.
     */
    @SerializedName("GSLB")
    private List<String> gslb;
    private String taskId;

    public String getAppID() {
        return appID;
    }

    public String getUserID() {
        return userID;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }

    /**
     * The getter keeps the upper-case spelling of the JSON key, although the field is lower case.
     */
    public List<String> getGSLB() {
        return gslb;
    }

    public String getTaskId() {
        return taskId;
    }
}
