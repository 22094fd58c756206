/*
 * Click handler for ReplaceBindPhone1Activity. Through the onNoDoubleClick hook of
 * NoDoubleClickListener, it delegates to attemptVerifyPassword.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplaceBindPhone1ClickListener extends NoDoubleClickListener {
    final ReplaceBindPhone1Activity activity;

    ReplaceBindPhone1ClickListener(ReplaceBindPhone1Activity replaceBindPhone1Activity) {
        this.activity = replaceBindPhone1Activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        this.activity.attemptVerifyPassword();
    }
}
