/*
 * Click listener that hides the soft keyboard through the activity's hideKeyBoard;
 * SelectedTagOpenKeyboardListener is its counterpart.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SelectedTagHideKeyboardListener extends NoDoubleClickListener {
    final SelectedRecommendTagActivity activity;

    SelectedTagHideKeyboardListener(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.hideKeyBoard();
    }

}
