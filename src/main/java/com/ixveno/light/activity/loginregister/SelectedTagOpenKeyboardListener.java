/*
 * Click listener that shows the soft keyboard through the activity's openKeyBoard;
 * SelectedTagHideKeyboardListener is its counterpart.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SelectedTagOpenKeyboardListener extends NoDoubleClickListener {
    final SelectedRecommendTagActivity activity;

    SelectedTagOpenKeyboardListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.openKeyBoard();
    }

}
