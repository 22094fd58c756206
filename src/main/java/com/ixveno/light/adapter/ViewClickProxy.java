/*
 * Debounced listener that forwards a tap to another view by calling its performClick, so that
 * view's own click handling runs. A null target is ignored.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class ViewClickProxy extends DebouncedClickListener {
    final View targetView;

    ViewClickProxy(final View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (targetView != null) {
            targetView.performClick();
        }
    }
}
