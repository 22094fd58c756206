/*
 * Text-change callback for the card number field of IdentifyRealIDActivity. It stores the trimmed
 * text as the bean's card number, then asks the activity to re-check whether confirm is enabled.
 */
package com.ixveno.light.identify.activity;

import android.text.Editable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class CardNumberChangedAction
extends Lambda
implements Function1 {

    public final void invoke(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "it");
        // Leading and trailing spaces never reach the bean, and a field holding only spaces stores
        // an empty string.
        String cardNumber = StringsKt.trim(editable).toString();
        this.activity.getIdentifyBean().setCard_number(cardNumber);
        this.activity.setConfirmEnable();
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Editable) obj);
        return Unit.INSTANCE;
    }
    CardNumberChangedAction(IdentifyRealIDActivity identifyRealIDActivity) {
        super(1);
        this.activity = identifyRealIDActivity;
    }

    final IdentifyRealIDActivity activity;
}
