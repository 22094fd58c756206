/*
 * The common contract for the system-backed and window-backed toasts. SystemToast returns itself
 * from the IToast setters so calls can be chained.
 */
package com.ixveno.lightlibrary.widget.toast;

import android.view.View;

public interface IToast {
    void cancel();

    void makeTextShow(String message, long durationMs);

    IToast setDuration(long duration);

    IToast setGravity(int gravity, int xOffset, int yOffset);

    IToast setMargin(float horizontalMargin, float verticalMargin);

    IToast setText(String message);

    IToast setView(View view);

    void show();
}
