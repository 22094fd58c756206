/*
 * Touch listener that marks the template edit activity as not playing on every touch event.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.MotionEvent;
import android.view.View;

final class TemplateEditTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.playing = false;
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    TemplateEditTouchListener(TemplateEditActivity templateEditActivity) {
        this.activity = templateEditActivity;
    }

    final TemplateEditActivity activity;
}
