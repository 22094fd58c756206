/*
 * Called when the picker inflates its custom layout. It attaches the confirm and cancel click
 * handlers to the layout's two TextViews. It passes itself to each one, so they reach the owning
 * picker's current view.
 */
package com.ixveno.light.widget.picker;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class PickerLayoutListener implements CustomListener {

    final PackageSelectedPicker picker;

    @Override
    public final void customLayout(View v) {

        Intrinsics.checkExpressionValueIsNotNull(v, "it");
        ((TextView)v.findViewById(ViewIds.confirm)).setOnClickListener(new ConfirmClickListener(this));
        ((TextView)v.findViewById(ViewIds.cancel)).setOnClickListener(new CancelClickListener(this));
    }

    PickerLayoutListener(PackageSelectedPicker picker) {
        this.picker = picker;
    }
}
