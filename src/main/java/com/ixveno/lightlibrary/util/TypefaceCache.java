/*
 * Caches typefaces loaded from app assets in a static map keyed by asset path, so each path is
 * read once per process. A failed load returns null and is not stored, so the next call tries
 * again.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    public static Typeface getTypeface(String typefacePath, Context context) {
        Typeface typeface = typefaceCache.get(typefacePath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), typefacePath);
            } catch (Exception e) {
                return null;
            }
            typefaceCache.put(typefacePath, typeface);
        }
        return typeface;
    }
}
