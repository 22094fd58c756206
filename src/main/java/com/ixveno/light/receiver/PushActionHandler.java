package com.ixveno.light.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.AppSettings;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Binds the logged-in user's JPush alias (so pushes reach this user) and removes it on logout.
 * JPush answers in JPushReceiver, which hands the results here.
 */
public class PushActionHandler {
    /** Sets the alias. */
    public static final int TYPE_SET = 2;
    /** Deletes the alias. */
    public static final int TYPE_DELETE = 3;

    /** One alias operation. needSend: the result is recorded as the account's bind state. */
    public static class PushActionParams {
        public int type;
        public String alias;
        public boolean needSend;
    }

    private static PushActionHandler instance;
    private Context context;
    private PushActionParams pending;

    public static synchronized PushActionHandler getInstance() {
        if (instance == null) {
            instance = new PushActionHandler();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Sets the alias of the user now logged in. */
    public void bindJgPushAlias() {
        User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        if (user == null || TextUtils.isEmpty(user.getJgAlias())) {
            return;
        }
        PushActionParams params = new PushActionParams();
        params.type = TYPE_SET;
        params.alias = user.getJgAlias();
        params.needSend = true;
        handleAction(context, 1, params);
    }

    public void handleAction(Context context, int sequence, PushActionParams params) {
        pending = params;
        if (params.type == TYPE_DELETE) {
            JPushInterface.deleteAlias(context, sequence);
        } else {
            JPushInterface.setAlias(context, sequence, params.alias);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        PushActionParams params = pending;
        pending = null;
        if (message.getErrorCode() != 0) {
            Log.e("JIGUANG-PUSH_MESSAGE", "alias operation failed: " + message.getErrorCode());
            return;
        }
        if (params != null && params.needSend) {
            AppSettings.getInstance().setBindPushAccountStatus(params.type != TYPE_DELETE);
            AppSettings.getInstance().savePushBindTime(System.currentTimeMillis());
        }
    }

    /** The app uses no tags: tag results are only logged. */
    public void onTagOperatorResult(Context context, JPushMessage message) {
        Log.d("JIGUANG-PUSH_MESSAGE", "tag result: " + message.getErrorCode());
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.d("JIGUANG-PUSH_MESSAGE", "check tag result: " + message.getErrorCode());
    }
}
