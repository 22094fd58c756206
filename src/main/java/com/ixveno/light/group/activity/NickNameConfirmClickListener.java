/*
 * Debounced click handler that closes TeamNickNameActivity with result code 1 and an empty Intent,
 * saving nothing.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class NickNameConfirmClickListener extends NoDoubleClickListener {

    final TeamNickNameActivity activity;

    NickNameConfirmClickListener(TeamNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Code 1 is the value of RESULT_FIRST_USER, not RESULT_OK, so the caller does not see a
        // saved nickname.
        activity.setResult(
                1,
                new Intent()
        );
        activity.finish();
    }

}
