/*
 * Closes the contract group screen by finishing the activity when the banner's back area is
 * clicked.
 */
package com.ixveno.light.group.activity.contract;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final ContractGroupActivity activity;

    FinishClickListener(ContractGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
