package com.ixveno.light.wallet.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class CodeConfirmListener extends DebouncedClickListener{
    final SafeConfirmDialog dialog;

    CodeConfirmListener(SafeConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Confirm hands the entered code to the dialog's sendCaptcha for checking.
        this.dialog.sendCaptcha();
    }
}
