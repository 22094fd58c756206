/*
 * Text-change callback that writes the trimmed card number into the operator fragment's identify
 * data and then rechecks whether the fragment's confirm button may be enabled.
 */
package com.ixveno.light.identify.fragment;

import android.text.Editable;

import com.ixveno.light.identify.bean.IdentifyBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

final class CardNumberWatcher extends Lambda implements Function1 {
    final OperatorFragment fragment;

    @Override
    public Object invoke(Object value) {
        this.invoke((Editable) value);
        return Unit.INSTANCE;
    }

    public final void invoke(Editable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        IdentifyBO bo = OperatorFragment.access$getMIdentifyBO$p(this.fragment);
        // When no identify data is returned the write is skipped, but the confirm check below
        // still runs either way.
        if (bo != null) {
            bo.setCard_number(StringsKt.trim(it).toString());
        }

        this.fragment.setConfirmEnable();
    }

    CardNumberWatcher(OperatorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
