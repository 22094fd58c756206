/*
 * Click listener on DraftActivity that launches DraftManageActivity through its companion launch
 * method; it does not finish DraftActivity.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;

final class OpenDraftManageOnClickListener implements View.OnClickListener {
    final DraftActivity activity;

    OpenDraftManageOnClickListener(DraftActivity draftActivity) {
        this.activity = draftActivity;
    }

    @Override
    public final void onClick(View view) {
        DraftManageActivity.Companion.launch(this.activity);
    }
}
