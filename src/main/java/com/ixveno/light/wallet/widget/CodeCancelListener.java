/*
 * Debounced click handler that only dismisses its SafeConfirmDialog, so cancelling neither submits
 * the code nor runs any action.
 */
package com.ixveno.light.wallet.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class CodeCancelListener extends DebouncedClickListener{
    final SafeConfirmDialog dialog;

    CodeCancelListener(SafeConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        this.dialog.dismiss();
    }
}
