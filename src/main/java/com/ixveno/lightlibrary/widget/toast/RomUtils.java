package com.ixveno.lightlibrary.widget.toast;

import android.os.Build;

/**
 * Tells which vendor ROM the device runs, from the build's manufacturer and display strings.
 */
public final class RomUtils {
    private RomUtils() {
    }

    public static boolean isMiui() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isFlyme() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER)
                || (Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme"));
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
