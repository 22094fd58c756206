// Stand-in for the JPush SDK (not served by any registry): there is no push service behind it, so
// the device never registers and no push message arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** No push service to connect to: nothing is started. */
    public static void init(Context context) {
        if (debugMode) {
            android.util.Log.d("JPush", "init: no push service in this build");
        }
    }

    /** The device has no registration id, as it never registers. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /** No push service to report to. */
    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
    }

    /** No push service to bind an alias with: the operation never completes, as on a device that never registers. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
