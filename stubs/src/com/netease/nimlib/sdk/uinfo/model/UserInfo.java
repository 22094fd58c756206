// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Name and avatar of an account.
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private final String name;
    private final String avatar;

    public UserInfo(String name, String avatar) {
        this.name = name;
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
