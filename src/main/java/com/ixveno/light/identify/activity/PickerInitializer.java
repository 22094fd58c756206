/*
 * A zero-argument Kotlin function object that builds the card-type OptionsPickerView by calling
 * the activity's initCardTypePop. The constructor passes arity 0 to Lambda.
 */
package com.ixveno.light.identify.activity;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixveno.light.identify.bean.CardBO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PickerInitializer extends Lambda<OptionsPickerView<CardBO>>
        implements Function0<OptionsPickerView<CardBO>> {

    final IdentifyRealIDActivity activity;

    @Override
    public final OptionsPickerView<CardBO> invoke() {
        return activity.initCardTypePop();
    }

    PickerInitializer(IdentifyRealIDActivity identifyRealIDActivity) {
        super(0);
        this.activity = identifyRealIDActivity;
    }
}
