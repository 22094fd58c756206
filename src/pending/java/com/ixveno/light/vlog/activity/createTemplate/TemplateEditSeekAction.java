package com.ixveno.light.vlog.activity.createTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TemplateEditSeekAction extends Lambda implements Function1 {

    /**
     * Generic entry point; the argument must be a Number and is unboxed to long, otherwise
     * ClassCastException.
     */
    @Override
    public Object invoke(Object time) {
        invoke(((Number) time).longValue());
        return Unit.INSTANCE;
    }

    /**
     * Always seeks with true as the second argument.
     */
    public final void invoke(long seekTime) {
        activity.seekTime(seekTime, true);
    }

    TemplateEditSeekAction(TemplateEditActivity templateEditActivity) {
        super(1);
        this.activity = templateEditActivity;
    }

    final TemplateEditActivity activity;
}
