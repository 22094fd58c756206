/*
 * Opens ModifyOrgActivity from UserHomePageActivity with an empty string as its second argument,
 * whichever view was clicked.
 */
package com.ixveno.light.activity;

import android.view.View;

class EditOrgClickListener implements View.OnClickListener {
    final UserHomePageActivity activity;

    EditOrgClickListener(UserHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ModifyOrgActivity.launch(this.activity, "");
    }
}
