/*
 * Opens the one-to-one conversation screen for a user. It passes the peer id, account, user bean,
 * session customization and an optional anchor message as extras, then clears the stored
 * new-message flag for this peer and the current user.
 */
package com.ixveno.light.msg.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SpUtils;

final class OpenP2PChatTask implements Runnable {

    final UserBean.UserBO user;
    final SessionCustomization customization;
    final IMMessage message;
    final Context context;

    OpenP2PChatTask(UserBean.UserBO user, SessionCustomization customization, IMMessage message, Context context) {
        this.user = user;
        this.customization = customization;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_PEERID", user.getId());
        intent.putExtra("account", user.getAccid());
        intent.putExtra("userBean", user);
        intent.putExtra("customization", customization);
        // The "anchor" extra is only present when a message was given, so the receiving screen
        // must handle its absence.
        if (message != null) {
            intent.putExtra("anchor", message);
        }
        intent.setClass(context, P2PConversationActivity.class);
        // If a conversation screen is already in the stack, it is reused and the screens above it
        // are cleared, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK lets this start from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The key joins accid and uid directly: accid "abc" and uid 42 give "abc42".
        SpUtils.saveBoolean("SP_NEW_MESSAGR", user.getAccid() + BaseApplication.app.getUid(), false);
    }
}
