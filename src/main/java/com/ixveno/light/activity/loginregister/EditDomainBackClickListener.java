/*
 * Routes a tap on the back control of the domain tag screen to the activity's own back handling,
 * so both exits behave the same.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class EditDomainBackClickListener implements View.OnClickListener {
    final EditDomainTagActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    EditDomainBackClickListener(EditDomainTagActivity editDomainTagActivity) {
        this.activity = editDomainTagActivity;
    }
}
