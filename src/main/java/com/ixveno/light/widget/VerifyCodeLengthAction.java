/*
 * Kotlin one-argument lambda run on edits of the login popup's code field. It enables the commit
 * button only when the text is exactly 6 characters long.
 */
package com.ixveno.light.widget;

import android.text.Editable;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

final class VerifyCodeLengthAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {
    final LoginCheckPopupWindow popupWindow;

    @Override
    public Object invoke(Object p1) {
        // The generic entry point casts its argument to Editable and returns Unit, as Kotlin's
        // Function1 requires.
        invoke((Editable) p1);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        TextView tv_commit = (TextView) this.popupWindow.findViewById(ViewIds.tv_commit);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv_commit, "tv_commit");
        // The length is taken untrimmed, so spaces count toward the 6.
        tv_commit.setEnabled(it.length() == 6);
    }

    VerifyCodeLengthAction(LoginCheckPopupWindow paramLoginCheckPopupWindow) {
        super(1);
        this.popupWindow = paramLoginCheckPopupWindow;
    }
}
