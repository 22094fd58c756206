/*
 * Shows the search field's clear button when the field gains focus. Losing focus leaves the button
 * as it is, and CancelInputListener is what hides it.
 */
package com.ixveno.light.share.activity;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener{


    final ForwardingActivity activity;

    InputFocusListener(ForwardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            activity.clearSearchView.setVisibility(View.VISIBLE);
        }
    }
}
