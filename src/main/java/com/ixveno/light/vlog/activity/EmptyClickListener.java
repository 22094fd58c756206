package com.ixveno.light.vlog.activity;

import android.view.View;

// Consumes clicks on the filter panel without doing anything.
final class EmptyClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every panel.
     */
    public static final EmptyClickListener INSTANCE;

    static {
        INSTANCE = new EmptyClickListener();
    }

    @Override
    public final void onClick(View view) {
    }

    EmptyClickListener() {
    }
}
