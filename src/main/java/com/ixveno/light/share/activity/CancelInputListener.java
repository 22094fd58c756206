/*
 * Cancel button for the search box. It hides the clear button that InputFocusListener shows,
 * empties and unfocuses the field, and hides the keyboard.
 */
package com.ixveno.light.share.activity;

import android.view.View;

class CancelInputListener implements View.OnClickListener {


    final ForwardingActivity activity;

    CancelInputListener(ForwardingActivity forwardingActivity) {
        activity = forwardingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.clearSearchView.setVisibility(View.INVISIBLE);
        activity.searchEdit.setText("");
        activity.searchEdit.clearFocus();
        activity.hideKeyboard();
    }
}
