package com.netease.nim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class TeamHelper {

    /**
     * The member's user name, or its account when no name is known.
     */
    public static String getTeamMemberDisplayName(String tid, String account) {
        UserInfo info = NimUserInfoCache.getInstance().getUserInfo(account);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : account;
    }
}
