// Stand-in for AndroidAutoSize (not served by any registry): adapts the density of given resources
// so that the screen is a given number of dp wide (or high).
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.useSystemDensity(resources);
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int pixels = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        float density = pixels / sizeInDp;
        AutoSize.setDensity(resources, density, density * (system.scaledDensity / system.density));
    }
}
