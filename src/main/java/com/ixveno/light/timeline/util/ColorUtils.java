/*
 * Each channel is divided by 255 one way and multiplied and rounded the other, so a string taken
 * through both methods comes back in upper case: "#80ff0000" becomes "#80FF0000".
 */
package com.ixveno.light.timeline.util;

import android.graphics.Color;

import com.meicam.sdk.NvsColor;

import java.util.Locale;

/**
 * Converts between Meicam colours (channels 0 to 1) and #AARRGGBB strings.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** "#rrggbb" or "#aarrggbb" (anything Color.parseColor reads). */
    public static NvsColor colorStringtoNvsColor(String color) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot read.
        int value = Color.parseColor(color);
        return new NvsColor(Color.red(value) / 255f, Color.green(value) / 255f,
                Color.blue(value) / 255f, Color.alpha(value) / 255f);
    }

    /** "#AARRGGBB". */
    public static String nvsColorToHexString(NvsColor color) {
        int value = Color.argb(Math.round(color.a * 255), Math.round(color.r * 255),
                Math.round(color.g * 255), Math.round(color.b * 255));
        // %08X keeps leading zeros, so transparent black gives "#00000000".
        return String.format(Locale.US, "#%08X", value);
    }
}
