/*
 * Builds notification text for the messaging SDK. Only makeNotifyContent can return text;
 * makeTicker and makeRevokeMsgTip always return null. Every method first passes its arguments to
 * Kotlin's parameter checks, which throw on null.
 */
package com.ixveno.light;

import com.netease.nim.uikit.message.attachment.CustomAttachment;
import com.netease.nim.uikit.message.attachment.TeamInvitedMessageAttachment;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import kotlin.jvm.internal.Intrinsics;

public final class NotifierCustomization implements MessageNotifierCustomization {

    NotifierCustomization() {}

    @Override
    public String makeNotifyContent(String nick, IMMessage message) {
        Intrinsics.checkParameterIsNotNull(nick, "nick");
        Intrinsics.checkParameterIsNotNull(message, "message");
        MsgAttachment attachment = message.getAttachment();
        // An invitation attachment gives the sender nick, a fixed invitation phrase and the
        // attachment's title, joined with no separator.
        if (attachment instanceof TeamInvitedMessageAttachment) {
            return nick + "邀请你入群" + ((TeamInvitedMessageAttachment) attachment).getTitleStr();
        }
        // Any other custom attachment gets one fixed generic text; a message with no attachment or
        // a non-custom attachment gets null.
        if (attachment instanceof CustomAttachment) {
            return "收到一条新消息";
        }
        return null;
    }

    @Override
    public String makeTicker(String nick, IMMessage message) {
        Intrinsics.checkParameterIsNotNull(nick, "nick");
        Intrinsics.checkParameterIsNotNull(message, "message");
        return null;
    }

    @Override
    public String makeRevokeMsgTip(String revokeAccount, IMMessage item) {
        Intrinsics.checkParameterIsNotNull(revokeAccount, "revokeAccount");
        Intrinsics.checkParameterIsNotNull(item, "item");
        return null;
    }
}
