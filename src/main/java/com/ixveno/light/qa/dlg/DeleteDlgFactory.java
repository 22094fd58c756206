/*
 * Creates the delete-confirmation dialog for a reply dialog, using the reply dialog's own context.
 */
package com.ixveno.light.qa.dlg;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DeleteDlgFactory extends Lambda<QaReplyDeleteDlg> implements Function0<QaReplyDeleteDlg> {
    final QaReplyDialog dialog;

    @Override
    public final QaReplyDeleteDlg invoke() {
        Context context = this.dialog.getContext();
        // The null check on the context fails fast, before QaReplyDeleteDlg is constructed with
        // it.
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return new QaReplyDeleteDlg(context);
    }

    DeleteDlgFactory(QaReplyDialog qaReplyDialog) {
        super(0);
        this.dialog = qaReplyDialog;
    }
}
