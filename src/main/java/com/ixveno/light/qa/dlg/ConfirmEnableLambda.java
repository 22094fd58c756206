/*
 * Takes the reply field's current text and enables the confirm button only when that text is
 * non-empty, so tv_confirm stays disabled while the field is empty.
 */
package com.ixveno.light.qa.dlg;

import android.text.Editable;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ConfirmEnableLambda extends Lambda implements Function1 {
    final QaReplyDialog dialog;

    @Override
    public Object invoke(Object obj) {
        invoke((Editable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "it");
        TextView textView = (TextView) this.dialog.findViewById(ViewIds.tv_confirm);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_confirm");
        // Any character, even one space, counts: a length of 1 enables the button and a length of
        // 0 disables it.
        textView.setEnabled(editable.length() > 0);
    }

    ConfirmEnableLambda(QaReplyDialog qaReplyDialog) {
        super(1);
        this.dialog = qaReplyDialog;
    }
}
