/*
 * No-argument callback that finishes the template edit activity and returns Unit, so it can stand
 * in for a Kotlin function value.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TemplateEditFinishAction extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public Unit invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        activity.finish();
    }

    TemplateEditFinishAction(TemplateEditActivity templateEditActivity) {
        super(0);
        this.activity = templateEditActivity;
    }

    final TemplateEditActivity activity;
}
