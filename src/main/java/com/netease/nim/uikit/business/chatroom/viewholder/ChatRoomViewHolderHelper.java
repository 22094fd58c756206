/*
 * Gives the display name of a chat room message's sender from the local user info cache.
 */
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.text.TextUtils;

import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class ChatRoomViewHolderHelper {

    /**
     * The sender's name, or its account when no name is known.
     */
    public static String getName(ChatRoomMessage message) {
        UserInfo info = NimUserInfoCache.getInstance().getUserInfo(message.getFromAccount());
        // A missing info or an empty name falls back to the raw sender account, so the result is
        // never empty as long as the account is not.
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : message.getFromAccount();
    }
}
