/*
 * Touch listener that hides the soft keyboard for the held activity on every touch it receives.
 */
package com.ixveno.lightlibrary.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

final class KeyboardDismissTouchListener implements View.OnTouchListener {

    final Activity activity;

    KeyboardDismissTouchListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ScreenUtils.hideSoftKeyboard(activity);

        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
