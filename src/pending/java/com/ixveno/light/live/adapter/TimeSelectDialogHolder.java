package com.ixveno.light.live.adapter;

import com.ixveno.light.widget.TimeSelectDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the adapter's time picker dialog. Its callback receives this holder so it can reach the
 * adapter and its context.
 */
final class TimeSelectDialogHolder extends Lambda<TimeSelectDialog> implements Function0<TimeSelectDialog> {
    final LiveOutlineAdapter this$0;

    TimeSelectDialogHolder(LiveOutlineAdapter adapter) {
        super(0);
        this$0 = adapter;
    }

    @Override
    public final TimeSelectDialog invoke() {
        return new TimeSelectDialog(this$0.getContext(), new TimeSelectCallback(this));
    }
}
