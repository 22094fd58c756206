/*
 * Forwards each click that reaches onNoDoubleClick to the held view by calling its performClick; a
 * null view makes the click do nothing.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class DelegateClickListener extends DebouncedClickListener {

    final View view;

    DelegateClickListener(View view) {
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (view != null) {
            view.performClick();
        }
    }
}
