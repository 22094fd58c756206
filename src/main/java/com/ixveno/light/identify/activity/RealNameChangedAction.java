/*
 * Text-change callback for the real name field of IdentifyRealIDActivity. The trimmed text becomes
 * the bean's real name, then setConfirmEnable re-checks the confirm button, just as
 * CardNumberChangedAction does for the card number.
 */
package com.ixveno.light.identify.activity;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class RealNameChangedAction
extends Lambda
implements Function1 {

    public final void invoke(Editable editable) {
        // A null Editable throws from the Kotlin check before the bean is touched.
        Intrinsics.checkParameterIsNotNull(editable, "it");
        String realName = StringsKt.trim(editable).toString();
        this.activity.getIdentifyBean().setReal_name(realName);
        this.activity.setConfirmEnable();
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Editable) obj);
        return Unit.INSTANCE;
    }
    RealNameChangedAction(IdentifyRealIDActivity identifyRealIDActivity) {
        super(1);
        this.activity = identifyRealIDActivity;
    }

    final IdentifyRealIDActivity activity;
}
