/*
 * Copies the trimmed text of an edited field into the fragment's mIdentifyBO as the auth account,
 * then asks the fragment to re-check its confirm button. It is used as a Kotlin one-argument
 * callback that receives the Editable.
 */
package com.ixveno.light.identify.fragment;

import android.text.Editable;

import com.ixveno.light.identify.bean.IdentifyBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class AuthAccountInputHandler extends Lambda implements Function1{

    final OperatorFragment fragment;

    AuthAccountInputHandler(OperatorFragment operatorFragment) {
        // Arity 1 is passed to Lambda because invoke takes exactly one argument.
        super(1);
        fragment = operatorFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object param1Object) {
        invoke((Editable) param1Object);
        return Unit.INSTANCE;
    }

    /**
     * Leading and trailing whitespace is trimmed, so "  abc " is stored as "abc". When mIdentifyBO
     * is null nothing is stored, but setConfirmEnable still runs.
     */
    public final void invoke(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "it");
        IdentifyBO identifyBO = this.fragment.mIdentifyBO;
        if (identifyBO != null) {
            identifyBO.setAuth_account(StringsKt.trim(editable).toString());
        }
        this.fragment.setConfirmEnable();
    }
}
