/*
 * Chooses how toasts appear. If the app may post notifications, it hands out a SystemToast.
 * Otherwise it hands out a CustomToast that draws into an activity window. The constructor checks
 * the permission again to pick the implementation.
 */
package com.ixveno.lightlibrary.widget.toast;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.ixveno.lightlibrary.BaseApplication;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ToastProvider {
    private static volatile ToastProvider instance;
    private int cachedValue = -1;
    private IToast toast;

    private ToastProvider(Context context) {
        if (isNotificationAllowed(context)){
            this.toast = new SystemToast(context);
        }else if (context instanceof Activity){
            this.toast = CustomToast.makeText(context, "", CustomToast.LENGTH_SHORT);
        }else {
            this.toast = CustomToast.makeText(BaseApplication.app.getTopActivity(), "", CustomToast.LENGTH_SHORT);
        }

    }

    private static boolean isNotificationAllowed(Context context) {
        // The check has three levels. API 24 and up asks NotificationManager, API 19 to 23 queries
        // AppOpsManager by reflection, and older levels report allowed.
        if (Build.VERSION.SDK_INT >= 24) {
            return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
        }
        boolean isAllow = true;
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();

            int uid = appInfo.uid;
            // Queries the hidden notification op through reflection
            try {
                // Any lookup or invocation failure below is swallowed and leaves isAllow true, so
                // a setting that cannot be read counts as allowed.
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The op code comes from the static OP_POST_NOTIFICATION field, so the argument
                // passed to get is ignored. Any mode other than MODE_ALLOWED counts as blocked.
                if (((Integer) checkOpNoThrowMethod.invoke(appOpsManager, Integer.valueOf(((Integer) opPostNotificationValue.get(Integer.class)).intValue()), Integer.valueOf(uid), pkg)).intValue() != AppOpsManager.MODE_ALLOWED) {
                    isAllow = false;
                }
            } catch (NoSuchMethodException e) {
            } catch (NoSuchFieldException e) {
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            } catch (RuntimeException e) {
            } catch (ClassNotFoundException e) {
            }
        }
        return isAllow;
    }

    /**
     * Only the allowed case is cached, and the cached instance keeps the application context.
     * With notifications off, each call builds a new provider and CustomToast, so the setting is
     * checked again every time.
     */
    public static IToast getInstance(Context context) {
        if (!isNotificationAllowed(context)) {
            return new ToastProvider(context).toast;
        }
        if (instance == null) {
            // Double-checked locking on the volatile field creates only one provider, even when
            // several threads pass the first null check together.
            synchronized (ToastProvider.class) {
                if (instance == null) {
                    instance = new ToastProvider(context.getApplicationContext());
                }
            }
        }
        return instance.toast;
    }
}
