/*
 * Touch listener for PostVlogActivity that hides the soft keyboard for the et_content field on
 * every touch event.
 */
package com.ixveno.light.vlog.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.KeyboardUtils;

final class HideKeyboardOnTouchListener implements View.OnTouchListener {
    final PostVlogActivity activity;

    HideKeyboardOnTouchListener(PostVlogActivity postVlogActivity) {
        this.activity = postVlogActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.hideKeyboard(this.activity, (EditText) this.activity._$_findCachedViewById(ViewIds.et_content), 0);
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
