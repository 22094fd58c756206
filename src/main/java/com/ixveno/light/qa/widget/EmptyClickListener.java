/*
 * A debounced click listener that does nothing when a click gets through.
 */
package com.ixveno.light.qa.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class EmptyClickListener extends DebouncedClickListener {
    EmptyClickListener() {
    }

    @Override
    public void onNoDoubleClick(View view) {
    }
}
