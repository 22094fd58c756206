/*
 * Click handler for the contact selector screen. Only a click on the banner back area has an
 * effect, running the activity's back handling; any other view id is ignored.
 */
package com.ixveno.light.msg.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class NimContactSelectorBackListener extends NoDoubleClickListener {

    final NimContactSelectorActivity activity;

    NimContactSelectorBackListener(NimContactSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {

            case R.id.activity_banner_back_ll:
                activity.onBackPressed();
                break;
        }
    }
}
