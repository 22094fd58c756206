/*
 * Receives JPush SDK callbacks and routes them. Custom messages are handed to a JPushMessageTask
 * on the shared thread pool. Alias and tag results are forwarded to the PushActionHandler
 * singleton. Opened notifications either jump through NotificationClickHandler or open
 * StartActivity. Registration initializes PushActionHandler with the context and then binds the
 * push alias. The remaining callbacks only log.
 */
package com.ixveno.light.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.ixveno.light.MainApplication;
import com.ixveno.light.activity.StartActivity;
import com.ixveno.light.im.NotificationClickHandler;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.StringUtils;

public class JPushReceiver extends JPushMessageReceiver {
	/**
	 * Filled lazily from the application context on the first custom message; the cast requires
	 * the app's Application to be a MainApplication.
	 */
	MainApplication application;

	private void processMessage(String string, Context context) {
		Log.e("jiguang-msg:", string);
		// Handling runs on the shared pool rather than on the SDK callback thread.
		JPushMessageTask task = new JPushMessageTask(this, string, context);
		BaseApplication.getThreadPool().execute(task);
	}

	@Override
	public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
		// Alias, check-tag and tag results all go to PushActionHandler first, then to the SDK's
		// default handling.
		PushActionHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
		super.onAliasOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushActionHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
		super.onCheckTagOperatorResult(context, jPushMessage);
	}

	@Override
	public void onCommandResult(Context context, CmdMessage cmdMessage) {
		Log.e("JIGUANG-PUSH_MESSAGE", "[onCommandResult] " + cmdMessage);
	}

	@Override
	public void onConnected(Context context, boolean b) {
		Log.e("JIGUANG-PUSH_MESSAGE", "[onConnected] " + b);
	}

	@Override
	public void onMessage(Context context, CustomMessage customMessage) {
		Log.e("JIGUANG-PUSH_MESSAGE", "[onMessage] " + customMessage);
		if (application == null) {
			application = (MainApplication) context.getApplicationContext();
		}
		// Null messages and empty payloads are ignored.
		if (customMessage != null && !StringUtils.isEmpty(customMessage.message)) {
			processMessage(customMessage.message, context);
		}

	}

	@Override
	public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
		super.onMobileNumberOperatorResult(context, jPushMessage);
	}

	@Override
	public void onMultiActionClicked(Context context, Intent intent) {
		Log.e("JIGUANG-PUSH_MESSAGE", "[onMultiActionClicked] 用户点击了通知栏按钮");
		Bundle bundle = intent.getExtras();
		String nActionExtra = bundle
				.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

		// 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
		if (nActionExtra == null) {
			Log.d("JIGUANG-PUSH_MESSAGE", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
			return;
		}
		if (nActionExtra.equals("my_extra1")) {
			Log.e("JIGUANG-PUSH_MESSAGE", "[onMultiActionClicked] 用户点击通知栏按钮一");
		} else if (nActionExtra.equals("my_extra2")) {
			Log.e("JIGUANG-PUSH_MESSAGE", "[onMultiActionClicked] 用户点击通知栏按钮二");
		} else if (nActionExtra.equals("my_extra3")) {
			Log.e("JIGUANG-PUSH_MESSAGE", "[onMultiActionClicked] 用户点击通知栏按钮三");
		} else {
			Log.e("JIGUANG-PUSH_MESSAGE", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
		}
	}

	@Override
	public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
	}

	@Override
	public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
		Log.e("JIGUANG-PUSH_MESSAGE", "[onNotifyMessageDismiss] " + notificationMessage);
	}

	@Override
	public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
		try {
			// Notifications carrying extras are routed by their content; those without extras just
			// open the start screen.
			if (notificationMessage != null && !TextUtils.isEmpty(notificationMessage.notificationExtras)) {
				NotificationClickHandler.jump(context, notificationMessage.notificationExtras);
			} else {
				Intent intent = new Intent(context, StartActivity.class);
				// NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP
				// removes any activities above an existing StartActivity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			// Any failure while opening is logged and swallowed, so the callback does not throw.
			Log.e("JIGUANG-PUSH_MESSAGE", "[onNotifyMessageOpened] failed to open notification", e);
		}
	}

	@Override
	public void onRegister(Context context, String s) {
		Log.e("JIGUANG-PUSH_MESSAGE", "[onRegister] " + s);
		PushActionHandler mPushActionHandler = PushActionHandler.getInstance();
		// The handler is initialized with this context before the alias is bound.
		mPushActionHandler.init(context);

        /* 绑定订阅 */
		mPushActionHandler.bindJgPushAlias();
	}

	@Override
	public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
		PushActionHandler.getInstance().onTagOperatorResult(context, jPushMessage);
		super.onTagOperatorResult(context, jPushMessage);
	}
}
