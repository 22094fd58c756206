/*
 * Zero-argument function that builds the card-type options picker by calling the fragment's
 * initCardTypePop and returning whatever picker that method creates.
 */
package com.ixveno.light.identify.fragment;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixveno.light.identify.bean.CardBO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CardPickerProvider extends Lambda<OptionsPickerView<CardBO>> implements Function0<OptionsPickerView<CardBO>>{
    final OperatorFragment fragment;

    CardPickerProvider(OperatorFragment operatorFragment) {
        super(0);
        fragment = operatorFragment;
    }

    @Override
    public final OptionsPickerView<CardBO> invoke() {
        return this.fragment.initCardTypePop();
    }
}
