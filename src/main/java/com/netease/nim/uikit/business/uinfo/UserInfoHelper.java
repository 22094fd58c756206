/*
 * Resolves the display title of a chat session from cached team or user data, and falls back to
 * the raw id whenever no name is cached.
 */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.impl.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {

    /**
     * Title of a chat: the team name, the other user's name (else account), or "我的电脑" for the
     * chat with oneself.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            Team team = TeamDataCache.getInstance().getTeamById(id);
            // A team not yet in the cache, or one with an empty name, shows its id instead.
            return team != null && !TextUtils.isEmpty(team.getName()) ? team.getName() : id;
        }
        // Checked before the user cache, so the chat with one's own account always gets the fixed
        // string resource rather than one's own name.
        if (id != null && id.equals(NimUIKitImpl.getAccount())) {
            return NimUIKitImpl.getContext().getString(R.string.nim_file_transfer);
        }
        UserInfo info = NimUserInfoCache.getInstance().getUserInfo(id);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : id;
    }
}
