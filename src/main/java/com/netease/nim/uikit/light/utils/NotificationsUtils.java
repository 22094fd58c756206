/*
 * Keeps the master notification switch as a stored boolean, and the sound and vibration flags in a
 * StatusBarNotificationConfig stored as JSON, both through UserPreferences. Each toggle reads the
 * config, changes its flags, saves it, then calls updateNimMsgNotifyConfig, which reads both back
 * and pushes them to NIMClient. canSound and canVibrate report a flag only while the master switch
 * is on. The rest checks the system permission to post notifications and opens its settings
 * screen.
 */
package com.netease.nim.uikit.light.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.netease.nim.uikit.light.netease.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Message notification settings (master switch, sound, vibration), saved in UserPreferences and
 * handed to the IM SDK, and the system permission to post notifications.
 */
public class NotificationsUtils {
    private static final NotificationsUtils INSTANCE = new NotificationsUtils();

    public static NotificationsUtils getInstance() {
        return INSTANCE;
    }

    public static boolean getNotificationValue() {
        return UserPreferences.getNotificationToggle();
    }

    public static boolean getSoundValue() {
        return config().ring;
    }

    public static boolean getVibrateValue() {
        return config().vibrate;
    }

    public static boolean canSound() {
        return getNotificationValue() && getSoundValue();
    }

    public static boolean canVibrate() {
        return getNotificationValue() && getVibrateValue();
    }

    public static void toggleSound(boolean on) {
        // config() parses a fresh object on each call, so the change exists only once it is saved
        // and pushed.
        StatusBarNotificationConfig config = config();
        config.ring = on;
        UserPreferences.setStatusConfig(config);
        updateNimMsgNotifyConfig();
    }

    public static void toggleVibrate(boolean on) {
        StatusBarNotificationConfig config = config();
        config.vibrate = on;
        UserPreferences.setStatusConfig(config);
        updateNimMsgNotifyConfig();
    }

    /**
     * The master switch; sound and vibration follow it.
     */
    public static void toggleSoundVibrate(boolean on) {
        // Saved before the config so updateNimMsgNotifyConfig reads the new switch; e.g. false
        // stores ring=false and vibrate=false and turns SDK notifications off.
        UserPreferences.setNotificationToggle(on);
        StatusBarNotificationConfig config = config();
        config.ring = on;
        config.vibrate = on;
        UserPreferences.setStatusConfig(config);
        updateNimMsgNotifyConfig();
    }

    /**
     * Hands the saved settings to the IM SDK.
     */
    public static void updateNimMsgNotifyConfig() {
        NIMClient.toggleNotification(getNotificationValue());
        NIMClient.updateStatusBarNotificationConfig(config());
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system screen where the user lets this app post notifications.
     */
    public static void enableNotificationPermission(Context context) {
        Intent intent;
        // API 26 and up open the app's own notification settings; older versions fall back to the
        // app details screen, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        }
        // Needed when the context is not an Activity, e.g. the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static StatusBarNotificationConfig config() {
        // With nothing saved, a default-constructed config is returned; it is stored only once a
        // toggle saves it.
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        return config != null ? config : new StatusBarNotificationConfig();
    }
}
