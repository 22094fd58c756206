/*
 * A started service that keeps two sources of forced-logout signals alive. One is the NIM
 * online-status observer, registered in onCreate and removed in onDestroy. The other is EventBus
 * messages, delivered on the main thread. Both paths end in OtherLoginHelper.otherLogin with a
 * message string, and the EventBus path does nothing while no spid is stored. Each start command
 * briefly posts a foreground notification on Android O and later.
 */
package com.ixveno.light.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.ixveno.light.R;
import com.ixveno.light.im.OtherLoginHelper;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OtherUserLoginService extends Service {
    public static final String TAG = "OtherUserLoginService";


    /**
     * One observer instance is kept so the same object can be unregistered in onDestroy.
     */
    private Observer<StatusCode> statusObserver = new LoginStatusObserver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showForegroundNotification() {
        // On O and later, startForeground needs a channel, so channel "1000000" is created first.
        // The stopForeground(true) right after removes the notification again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("1000000", "Light", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            channel.setSound(null, null);
            channel.enableVibration(false);
            Notification notification = new Notification.Builder(BaseApplication.app, "1000000").build();
            startForeground(1, notification);
            stopForeground(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (statusObserver != null) {
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, false);
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message) {
        if (TextUtils.isEmpty(BaseApplication.app.getSpid()))
            return;
        // Codes 160001 and 160002 show the same logout text, 160003 shows the account-unavailable
        // text, and any other code is ignored.
        if (message.getCode() == 160001) {
            OtherLoginHelper.otherLogin(BaseApplication.app.getString(R.string.push_logout_content));
        } else if (message.getCode() == 160002) {
            OtherLoginHelper.otherLogin(BaseApplication.app.getString(R.string.push_logout_content));
        } else if (message.getCode() == 160003) {
            OtherLoginHelper.otherLogin(BaseApplication.app.getString(R.string.account_not_available));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }


}
