/*
 * Closes the apply-list dialog when its close button is tapped, through that fragment's own
 * dismiss override.
 */
package com.ixveno.light.studyroom.fragment;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final LiverApplyListDialogFragment fragment;

    CloseClickListener(LiverApplyListDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
