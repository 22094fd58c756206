/*
 * Any touch on the view clears the clip fragment's mIsPlaying flag, then returns false so the view
 * still handles the event itself.
 */
package com.ixveno.light.vlog.fragment;

import android.view.MotionEvent;
import android.view.View;

// ClipFragment
final class ClipTouchListener implements View.OnTouchListener {
    final ClipFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        this.fragment.mIsPlaying = false;
        return false;
    }

    ClipTouchListener(ClipFragment fragment) {
        this.fragment = fragment;
    }
}
