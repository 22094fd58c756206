/*
 * Static holder for the logged-in IM account, an application Context and the status-bar
 * notification config. setAccount also pushes the account to NimUIKit. getContext falls back to
 * BaseApplication's application context when none was set. clear resets only the account, leaving
 * the context and config in place.
 */
package com.netease.nim.uikit.light.netease;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.ixveno.lightlibrary.BaseApplication;

/**
 * UIKit缓存类，用于第三方APP之间传递使用。供第三方APP使用modle用户信息、Context等信息
 * 需初始化后设置使用
 */
public class IMCache {

    /**
     * IM应用云帐号
     */
    private static String account;

    // context
    private static Context context;

    /**
     * 状态栏通知配置
     */
    private static StatusBarNotificationConfig notificationConfig;

    public static String getAccount() {
        return account;
    }

    public static Context getContext() {
        // Lazily filled from the app-wide application object if setContext was never called.
        if(context==null){
            context = BaseApplication.app.getApplicationContext();
        }
        return context;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    /**
     * 清理缓存
     */
    public static void clear() {
        account = null;
    }

    public static void setAccount(String account) {
        IMCache.account = account;
        NimUIKit.setAccount(account);
    }

    public static void setContext(Context context) {
        // Keeps the application context of whatever is passed, so a passed Activity itself is not
        // held here.
        IMCache.context = context.getApplicationContext();
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

}
