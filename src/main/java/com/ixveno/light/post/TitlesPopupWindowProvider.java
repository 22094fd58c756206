/*
 * Zero-argument function that gets the titles popup window from the video cover activity's
 * createTitlesPopupWindow, calling it on each invoke.
 */
package com.ixveno.light.post;

import com.ixveno.light.vlog.popupwindow.TitlesPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TitlesPopupWindowProvider extends Lambda<TitlesPopupWindow> implements Function0<TitlesPopupWindow> {
    final VideoCoverActivity activity;

    TitlesPopupWindowProvider(VideoCoverActivity activity) {
        // Arity zero, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final TitlesPopupWindow invoke() {
        return this.activity.createTitlesPopupWindow();
    }
}
