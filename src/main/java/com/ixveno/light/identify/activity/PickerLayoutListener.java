/*
 * Sets up the custom layout of the IdentifyActivity type picker by wiring its tv_cancel and
 * tv_confirm views. Those views call cancelType and confirmType on the activity through small
 * listeners that keep this object as their owner.
 */
package com.ixveno.light.identify.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class PickerLayoutListener
implements CustomListener {

    @Override
    public final void customLayout(View view) {
        // The layout must contain both tv_cancel and tv_confirm; if either is missing,
        // findViewById returns null and the setOnClickListener call throws.
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        ((TextView) view.findViewById(ViewIds.tv_cancel)).setOnClickListener(new CancelClickListener(this));
        ((TextView) view.findViewById(ViewIds.tv_confirm)).setOnClickListener(new ConfirmClickListener(this));
    }
    PickerLayoutListener(IdentifyActivity identifyActivity) {
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
