/*
 * showDialog posts the shared LastUndealtPopupTask onto the view's message queue, so the popup
 * runs later on that view's UI thread rather than inside the caller.
 */
package com.ixveno.light.im;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDisplayHelper {
    public static final PopupDisplayHelper INSTANCE = new PopupDisplayHelper();

    private PopupDisplayHelper() {
    }

    public static void showDialog(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        view.post((Runnable)LastUndealtPopupTask.INSTANCE);
    }
}
