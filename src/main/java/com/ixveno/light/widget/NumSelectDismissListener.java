/*
 * Click listener that dismisses its NumSelectDialog, with the same body as NumSelectCloseListener.
 */
package com.ixveno.light.widget;

import android.view.View;

final class NumSelectDismissListener implements View.OnClickListener {
    final NumSelectDialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    NumSelectDismissListener(NumSelectDialog dialog) {
        this.dialog = dialog;
    }
}
