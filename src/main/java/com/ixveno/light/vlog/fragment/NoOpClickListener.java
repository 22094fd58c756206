/*
 * Click listener whose onClick does nothing, shared through INSTANCE.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View it) {

    }
}
