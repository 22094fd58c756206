/*
 * Provides a Kotlin zero-argument function singleton that returns a new empty Rect on each call.
 */
package com.ixveno.lightlibrary.widget;

import android.graphics.Rect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RectProvider extends Lambda<Rect> implements Function0<Rect> {
    public static final RectProvider INSTANCE = new RectProvider();

    @Override
    public final Rect invoke() {
        return new Rect();
    }

    RectProvider() {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
    }
}
