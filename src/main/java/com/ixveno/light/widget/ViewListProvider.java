/*
 * Zero-argument Kotlin function shared through INSTANCE. It returns a new empty ArrayList of views
 * on every call, so each caller gets its own list.
 */
package com.ixveno.light.widget;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

final class ViewListProvider extends Lambda<ArrayList<View>> implements Function0<ArrayList<View>> {
    public static final ViewListProvider INSTANCE = new ViewListProvider();

    @Override
    public final ArrayList<View> invoke() {
        return new ArrayList<>();
    }

    ViewListProvider() {
        super(0);
    }
}
