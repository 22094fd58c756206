/*
 * Debounced listener that forwards a tap to a target view through performClick, so that view's
 * click handling runs. A null target makes the tap do nothing.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class ViewClickProxyAlt extends DebouncedClickListener {
    final View targetView;

    ViewClickProxyAlt(final View targetView) {
        this.targetView = targetView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (targetView != null) {
            targetView.performClick();
        }
    }
}
