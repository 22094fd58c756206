/*
 * Click listener for a VLogAdapter view whose onClick takes no action, so taps on that view do
 * nothing here.
 */
package com.ixveno.light.adapter;

import android.view.View;

class VLogEmptyClickListener implements View.OnClickListener {
    final VLogAdapter adapter;

    VLogEmptyClickListener(VLogAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
