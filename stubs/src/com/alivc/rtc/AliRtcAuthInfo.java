// Stand-in for the AliRTC SDK (not served by any registry): what joinChannel needs to enter a
// channel.
package com.alivc.rtc;

/**
 * Only the conference id is ever read back, by joinChannel, so any token or other value is
 * accepted here.
 */
public class AliRtcAuthInfo {
    private String appid;
    private String conferenceId;
    private String[] gslb;
    private String nonce;
    private long timestamp;
    private String token;
    private String userId;

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setGslb(String[] gslb) {
        this.gslb = gslb;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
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
}
