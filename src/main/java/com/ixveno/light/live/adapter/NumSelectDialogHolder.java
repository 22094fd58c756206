package com.ixveno.light.live.adapter;

import com.ixveno.light.widget.NumSelectDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin zero-argument factory that builds a NumSelectDialog on the outline adapter's Context. The
 * dialog's listener is a CourseTotalUnitListener created around this holder, which gives that
 * listener its way back to the adapter.
 */
final class NumSelectDialogHolder extends Lambda<NumSelectDialog> implements Function0<NumSelectDialog> {
    final LiveOutlineAdapter adapter;

    NumSelectDialogHolder(LiveOutlineAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final NumSelectDialog invoke() {
        return new NumSelectDialog(adapter.getContext(), new CourseTotalUnitListener(this));
    }
}
