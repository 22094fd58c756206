/*
 * Zero-argument function that creates the location options picker by delegating to the fragment's
 * initLocPop and returning it. It keeps only a reference to the fragment and builds nothing
 * itself.
 */
package com.ixveno.light.identify.fragment;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ixveno.light.identify.bean.LocationBO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocationPickerProvider extends Lambda<OptionsPickerView<LocationBO>> implements Function0<OptionsPickerView<LocationBO>>{
    final OperatorFragment fragment;

    LocationPickerProvider(OperatorFragment operatorFragment) {
        super(0);
        fragment = operatorFragment;
    }

    @Override
    public final OptionsPickerView<LocationBO> invoke() {
        return this.fragment.initLocPop();
    }
}
