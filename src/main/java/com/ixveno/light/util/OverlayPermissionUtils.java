/*
 * Reports whether the app may draw overlay windows, picking a check by SDK level. From M onward
 * the public Settings.canDrawOverlays is used. The after-activity-result check on exactly O calls
 * that same method through reflection instead. Below M, the app-ops mode for the calling uid and
 * package is read through a reflectively found checkOp. Each reflective path returns false on any
 * exception.
 */
package com.ixveno.light.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

public class OverlayPermissionUtils {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    static boolean isOpsOverlayAllowed(Context context) {
        try {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOp is found by reflection, so a missing method, a failed invoke or a non-int
            // result all end in the catch and give false.
            Method dispatchMethod = AppOpsManager.class.getMethod("checkOp", int.class, int.class, String.class);
            // op code 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW
            int mode = (int) dispatchMethod.invoke(manager,24, Binder.getCallingUid(), context.getApplicationContext().getPackageName());
            // Only MODE_ALLOWED counts; any other mode gives false.
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private static boolean canDrawOverlayByReflection(Context context) {
        boolean result = false;
        int sdkInt;
        try {
            sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Below M there is nothing to call, so the result stays false.
        if (sdkInt >= Build.VERSION_CODES.M) {
            try {
                Method canDrawOverlaysMethod = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (boolean) canDrawOverlaysMethod.invoke(null, context);
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * 判断应用权限
     */
    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }else {

            return isOpsOverlayAllowed(context);
        }
    }

    public static boolean hasPermissionOnActivityResult(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Exactly O takes the reflective route, while M through N_MR1 and versions after O use the
        // direct call.
        if (sdkInt == Build.VERSION_CODES.O) {
            return canDrawOverlayByReflection(context);
        }else if (sdkInt >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(context);
        }else {
            return isOpsOverlayAllowed(context);
        }
    }
}
