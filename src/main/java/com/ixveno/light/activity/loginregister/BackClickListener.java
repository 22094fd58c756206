/*
 * Click listener that forwards a tap to the activity's onBackPressed, so the tap behaves like the
 * system back key.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SelectedRecommendTagActivity activity;

    BackClickListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
