/*
 * Sends the unread count as a badge broadcast addressed to the app's launcher activity.
 */
package com.netease.nim.uikit.common.badger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * Shows the unread count on the launcher icon, through the badge broadcast that launchers which
 * support badges listen to.
 */
public class Badger {

    public static void updateBadgerCount(int unreadCount) {
        Context context = NimUIKit.getContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // An app with no launcher activity has no icon to badge, so nothing is sent.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are clamped, so -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(0, unreadCount));
        // Package and class name the launcher activity, so the receiver knows which icon to badge.
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
