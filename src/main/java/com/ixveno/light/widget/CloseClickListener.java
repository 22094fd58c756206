/*
 * Click handler that dismisses the TimeSelectDialog it was built with; the clicked view is
 * ignored.
 */
package com.ixveno.light.widget;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final TimeSelectDialog dialog;

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }

    CloseClickListener(TimeSelectDialog dialog) {
        this.dialog = dialog;
    }
}
