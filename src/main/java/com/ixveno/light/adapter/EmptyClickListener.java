/*
 * Click listener whose onClick does nothing, so a tap on a view it is attached to has no effect.
 */
package com.ixveno.light.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final DynamicAdapter adapter;

    EmptyClickListener(final DynamicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

    }
}
