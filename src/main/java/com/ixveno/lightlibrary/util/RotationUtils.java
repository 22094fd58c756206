package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.provider.Settings;

public class RotationUtils {

    /**
     * Whether the user has turned on auto-rotation of the screen.
     */
    public static boolean isScreenAutoRotate(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
