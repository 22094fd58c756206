/*
 * A zero-argument function that gets the reply dialog's click listener by calling
 * initClickListener on the dialog captured at construction.
 */
package com.ixveno.light.qa.dlg;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReplyClickListenerProvider extends Lambda<ReplyDialogClickListener> implements Function0<ReplyDialogClickListener> {
    final QaReplyDialog dialog;

    @Override
    public final ReplyDialogClickListener invoke() {
        return this.dialog.initClickListener();
    }

    ReplyClickListenerProvider(QaReplyDialog qaReplyDialog) {
        super(0);
        this.dialog = qaReplyDialog;
    }
}
