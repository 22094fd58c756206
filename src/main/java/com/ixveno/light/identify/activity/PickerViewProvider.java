/*
 * Function0 that builds the type picker by delegating to IdentifyActivity.initTypePop. Each invoke
 * calls it again, so reusing a single picker is up to the caller.
 */
package com.ixveno.light.identify.activity;

import com.bigkoo.pickerview.view.OptionsPickerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PickerViewProvider
extends Lambda<OptionsPickerView<String>>
implements Function0<OptionsPickerView<String>> {

    @Override
    public final OptionsPickerView<String> invoke() {
        return this.activity.initTypePop();
    }
    PickerViewProvider(IdentifyActivity identifyActivity) {
        super(0);
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
