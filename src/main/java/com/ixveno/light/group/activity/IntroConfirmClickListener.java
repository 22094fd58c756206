/*
 * On a debounced tap, sets result code 1 with an empty Intent and finishes the intro editing
 * activity, so the caller gets the code but no text.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class IntroConfirmClickListener extends NoDoubleClickListener {

    final TeamUpdateIntroActivity activity;

    IntroConfirmClickListener(TeamUpdateIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        activity.setResult(1, new Intent());
        activity.finish();
    }
}
