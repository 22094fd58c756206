/*
 * Click listener that dismisses its LiveDialog, whichever view was tapped.
 */
package com.ixveno.light.widget.dialog;

import android.view.View;

final class LiveDialogDismissListener implements View.OnClickListener {
    final LiveDialog dialog;

    LiveDialogDismissListener(LiveDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
