package com.ixveno.light.live.adapter;

import com.ixveno.light.widget.TimeSelectDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kotlin zero-argument factory that builds a TimeSelectDialog on the outline adapter's Context.
 * The dialog's listener is a CourseStartTimeListener created around this holder, which gives that
 * listener its way back to the adapter.
 */
final class TimeSelectDialogHolder extends Lambda<TimeSelectDialog> implements Function0<TimeSelectDialog> {
    final LiveOutlineAdapter adapter;

    TimeSelectDialogHolder(LiveOutlineAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public final TimeSelectDialog invoke() {
        return new TimeSelectDialog(adapter.getContext(), new CourseStartTimeListener(this));
    }
}
