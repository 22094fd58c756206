/*
 * Back control on the private-message settings screen; it calls finish directly, so any
 * onBackPressed override on that screen is not run.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PrivateLetterBackListener extends NoDoubleClickListener {

    final PrivateLetterSettingActivity activity;

    PrivateLetterBackListener(PrivateLetterSettingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        activity.finish();
    }
}
