// Stand-in for AndroidAutoSize (not served by any registry): density adaptation. No global design
// size is configured in this app, so "global" adaptation keeps the system density, and cancelling
// restores it.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSize {
    public static void cancelAdapt(Activity activity) {
        useSystemDensity(activity.getResources());
    }

    static void useSystemDensity(Resources resources) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        setDensity(resources, system.density, system.scaledDensity);
    }

    static void setDensity(Resources resources, float density, float scaledDensity) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
