/*
 * Finishes the owning clock group activity when the back area is clicked, closing the screen.
 */
package com.ixveno.light.group.activity.clock;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ClockGroupActivity activity;

    BackClickListener(ClockGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
