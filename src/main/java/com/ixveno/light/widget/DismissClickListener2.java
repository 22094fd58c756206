/*
 * Click handler that dismisses its TimeSelectDialog, ignoring the clicked view, exactly as
 * CloseClickListener does.
 */
package com.ixveno.light.widget;

import android.view.View;

final class DismissClickListener2 implements View.OnClickListener {
    final TimeSelectDialog dialog;

    @Override
    public final void onClick(View view) {
    dialog.dismiss();
    }

    DismissClickListener2(TimeSelectDialog dialog) {
        this.dialog = dialog;
    }
}
