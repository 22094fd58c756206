/*
 * Screens outgoing chat text with the NIM SDK's local anti-spam check and, for one-to-one
 * sessions, attaches a cloud anti-spam option to the message. localAnti runs the local check
 * first. A result that blocks sending shows a toast and returns true. Otherwise it tags the
 * message through getAntiIMMessage and returns false, so the caller goes on to send it.
 */
package com.ixveno.lightlibrary.util;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.R;

public class AntiSpamUtils {

    /**
     * Changes and returns the same message object; null and non-P2P messages, such as team
     * sessions, pass through unchanged.
     */
    public static IMMessage getAntiIMMessage(IMMessage message) {
        //云端反垃圾
        if (message != null) {
            SessionTypeEnum sessionTypeEnum = message.getSessionType();
            if (sessionTypeEnum == SessionTypeEnum.P2P) {
                NIMAntiSpamOption option = new NIMAntiSpamOption();
                option.enable = true;
                option.antiSpamConfigId = "YOUR_ANTI_SPAM_CONFIG_ID";//自定义的规则
                message.setNIMAntiSpamOption(option);
            }
        }

        return message;
    }

    public static boolean localAnti(String content, IMMessage msg) {
        // Null or empty text is never blocked: the method returns false without calling the SDK or
        // touching msg.
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        //判断是否要发送该消息
        LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(content.toLowerCase(), "");
        // Operator 2 stops the send: the method returns true before getAntiIMMessage runs, so msg
        // gets no cloud option.
        if (result.getOperator() == 2) {
            BaseApplication.app.showToast(R.string.local_anti_tip, false);
            return true;
        }
        getAntiIMMessage(msg);
        // Operator 3 still lets the message go out but marks it for client anti-spam. The null
        // check matters because the one-argument overload passes null.
        if (result.getOperator() == 3&&msg!=null) {
            msg.setClientAntiSpam(true);
        }
        return false;
    }

    public static boolean localAnti(String content) {
        return localAnti(content,null);
    }

}
