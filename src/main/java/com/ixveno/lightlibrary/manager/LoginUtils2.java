/*
 * Login gate. If the application's spid is null or empty, it opens the ACTIVITY_LGOIN_ENTRY route
 * through RouterUtils and returns true; otherwise it returns false and does nothing.
 */
package com.ixveno.lightlibrary.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.RouterUtils;

public class LoginUtils2 {
    public static boolean login(Context context) {
        if (TextUtils.isEmpty(BaseApplication.app.getSpid())) {
            RouterUtils.open(context,"ACTIVITY_LGOIN_ENTRY");
            return true;
        }
        return false;
    }
}
