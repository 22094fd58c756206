/*
 * Supplies the reply dialog for the detail list. Each invoke() returns a new QaReplyDialog bound
 * to the activity, which the item click listener shows together with a row callback.
 */
package com.ixveno.light.qa.activity;

import com.ixveno.light.qa.dlg.QaReplyDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QaReplyDialogFactory extends Lambda<QaReplyDialog> implements Function0<QaReplyDialog> {
    final QaDetailListActivity activity;

    @Override
    public final QaReplyDialog invoke() {
        return new QaReplyDialog(this.activity);
    }

    QaReplyDialogFactory(QaDetailListActivity qaDetailListActivity) {
        super(0);
        this.activity = qaDetailListActivity;
    }
}
