/*
 * Click listener that dismisses the dialog first and then runs its onDismiss callback, so the
 * callback sees the dialog already closed.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

final class DialogCloseClickListener implements View.OnClickListener {
    final IntercomDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
        this.dialog.getOnDismiss().invoke();
    }

    DialogCloseClickListener(IntercomDialog dialog) {
        this.dialog = dialog;
    }
}
