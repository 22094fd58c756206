/*
 * Loads a drawable by resource id through ContextCompat, using the application context.
 */
package com.ixveno.lightlibrary.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixveno.lightlibrary.BaseApplication;

public class ResUtils {

    public static Drawable getDraw(int resId) {
        return ContextCompat.getDrawable(BaseApplication.app, resId);
    }
}
