/*
 * Reads the active network from ConnectivityManager to tell whether any connection is up, or
 * whether a Wi-Fi one is. Both checks answer false when the service or an active network is
 * missing.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixveno.lightlibrary.BaseApplication;

public class NetworkUtils {

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected() {
        NetworkInfo info = getActiveNetworkInfo(BaseApplication.app);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        // The service is looked up on the application context, whichever context is passed in.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
