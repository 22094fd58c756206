/*
 * Zero-argument function that produces the operator-type string picker by calling the fragment's
 * initOperatorTypePop; it stores only the fragment reference.
 */
package com.ixveno.light.identify.fragment;

import com.bigkoo.pickerview.view.OptionsPickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TypePickerProvider extends Lambda<OptionsPickerView<String>> implements Function0<OptionsPickerView<String>>{

    final OperatorFragment fragment;

    TypePickerProvider(OperatorFragment operatorFragment) {
        super(0);
        fragment = operatorFragment;
    }

    @Override
    public final OptionsPickerView<String> invoke() {
        return this.fragment.initOperatorTypePop();
    }
}
