/*
 * Click handler that routes a back button tap into the edit activity's onBackPressed, so the
 * activity's own back handling runs.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

final class EditVideoPictureBackClick implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    EditVideoPictureBackClick(EditVideoPictureActivity editVideoPictureActivity) {
        this.activity = editVideoPictureActivity;
    }

    final EditVideoPictureActivity activity;
}
