/*
 * Runs when the user confirms blocking a chat partner: a notice is sent into the conversation, the
 * account is blacklisted in the NIM friend service, and the server is asked to shield the chat
 * with this user id.
 */
package com.ixveno.light.msg.activity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.ixveno.light.greet.GreetModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class BlacklistAction implements Function0<Unit> {

    final PrivateLetterSettingActivity activity;
    final String account;
    final long userId;

    BlacklistAction(PrivateLetterSettingActivity activity, String account, long userId) {
        this.activity = activity;
        this.account = account;
        this.userId = userId;
    }

    @Override
    public Unit invoke() {
        // The notice reads "You have blocked messages from <nickname>"; activity.userBean must
        // already be loaded here.
        activity.sendTipMessage("你已屏蔽来自 " + activity.userBean.getNickname() + " 的消息", account);
        NIMClient.getService(FriendService.class).addToBlackList(account);
        GreetModel.obtain().shieldChat(userId, new ShieldChatCallback(this));
        return null;
    }
}
