/*
 * Clickable span, drawn without an underline, that shows the fragment's proxy dialog when it is
 * tapped.
 */
package com.ixveno.light.identify.fragment;

import android.app.Dialog;
import android.view.View;

import com.ixveno.lightlibrary.widget.span.NoUnderlineClickableSpan;

import kotlin.jvm.internal.Intrinsics;

public final class OperatorDialogClickListener extends NoUnderlineClickableSpan {
    final OperatorFragment fragment;

    OperatorDialogClickListener(OperatorFragment operatorFragment) {
        this.fragment = operatorFragment;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        // A null dialog is not skipped: throwNpe raises a NullPointerException, so getMProxyDlg
        // must return a dialog before the span can be clicked.
        Dialog dialog = this.fragment.getMProxyDlg();
        if (dialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dialog.show();
    }
}
