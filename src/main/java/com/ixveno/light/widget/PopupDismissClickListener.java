/*
 * Click handler that, when onNoDoubleClick fires, asks the VerificationCodePopup it was built with
 * to dismiss itself, passing the activity it was also given at construction.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class PopupDismissClickListener extends NoDoubleClickListener {

    final VerificationCodePopup owner;
    final BaseActivity activity;

    PopupDismissClickListener(VerificationCodePopup owner, BaseActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        owner.popupWindowDismiss(activity);
    }

}
