package com.ixveno.lightlibrary.util;

import android.app.Activity;
import android.view.WindowManager;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;

import java.util.ArrayList;

public class SystemUtils {

    public static boolean isNetworkAvailable() {
        return NetworkUtils.isNetAvailable(BaseApplication.app);
    }

    public static boolean isWifiConnected() {
        return NetworkUtils.isWifiConnected();
    }

    /**
     * dp to whole pixels with the application's density.
     */
    public static int dip2px(float dp) {
        return (int) (ScreenUtils.dp2px(dp) + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        return ScreenUtils.getWidth(activity);
    }

    public static int getSystemBarHeight(Activity activity) {
        return ScreenUtils.getStatusBarHeight(activity);
    }

    /**
     * The signed-in user's stored profile, or null when none is stored.
     */
    public static User getMyUserInfo() {
        return UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
    }

    /**
     * Dims the activity's window, e.g. 0.5f behind a popup and 1.0f to restore it.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Finishes every open activity except the main screen.
     */
    public static void finishAllActivityExceptMain() {
        for (Activity activity : new ArrayList<>(BaseApplication.mActivitys)) {
            if (activity != null && !"MainActivity".equals(activity.getClass().getSimpleName())) {
                activity.finish();
            }
        }
    }
}
