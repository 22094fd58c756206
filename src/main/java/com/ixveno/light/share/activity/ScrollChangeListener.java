/*
 * Hides ForwardingActivity's keyboard whenever the nested scroll view moves vertically. A change
 * in horizontal scroll alone leaves the keyboard as it is.
 */
package com.ixveno.light.share.activity;

import androidx.core.widget.NestedScrollView;

class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener{

    final ForwardingActivity activity;

    ScrollChangeListener(ForwardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (oldScrollY != scrollY) {
            activity.hideKeyboard();
        }
    }
}
