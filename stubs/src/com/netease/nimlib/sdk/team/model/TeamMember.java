// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class TeamMember implements Serializable {
    private final String tid;
    private final String account;
    private final boolean mute;

    public TeamMember(String tid, String account, boolean mute) {
        this.tid = tid;
        this.account = account;
        this.mute = mute;
    }

    public String getTid() {
        return tid;
    }

    public String getAccount() {
        return account;
    }

    public boolean isMute() {
        return mute;
    }
}
