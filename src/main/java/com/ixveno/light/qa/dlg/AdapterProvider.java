/*
 * A zero-argument function that produces the reply dialog's answer adapter by calling its
 * initAdapter.
 */
package com.ixveno.light.qa.dlg;

import com.ixveno.light.qa.adapter.QaCommonAnswerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdapterProvider extends Lambda<QaCommonAnswerAdapter> implements Function0<QaCommonAnswerAdapter> {
    final QaReplyDialog dialog;

    @Override
    public final QaCommonAnswerAdapter invoke() {
        return this.dialog.initAdapter();
    }

    AdapterProvider(QaReplyDialog qaReplyDialog) {
        // The arity passed to Lambda is zero, which matches Function0's invoke taking no
        // arguments.
        super(0);
        this.dialog = qaReplyDialog;
    }
}
