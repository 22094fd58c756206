/*
 * Custom layout hook for the location options picker that attaches cancel and confirm handlers to
 * the tv_cancel and tv_confirm views of the inflated layout, each handler calling back into the
 * owning fragment.
 */
package com.ixveno.light.identify.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class LocationPickerLayoutListener implements CustomListener{
    final OperatorFragment fragment;

    LocationPickerLayoutListener(OperatorFragment operatorFragment) {
        this.fragment = operatorFragment;
    }

    @Override
    public final void customLayout(View view) {
        // Each call creates new handler objects, and both hold this listener so they can reach
        // fragment.
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        ((TextView)view.findViewById(ViewIds.tv_cancel)).setOnClickListener(new LocationPickerCancelClickListener(this));
        ((TextView)view.findViewById(ViewIds.tv_confirm)).setOnClickListener(new LocationPickerConfirmClickListener(this));
    }
}
