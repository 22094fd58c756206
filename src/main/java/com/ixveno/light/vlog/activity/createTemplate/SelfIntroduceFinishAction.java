/*
 * No-argument callback that finishes the self-introduction step activity and returns Unit, so it
 * can be used as a Kotlin function value.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SelfIntroduceFinishAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }

    public final void finishActivity() {
        activity.finish();
    }

    SelfIntroduceFinishAction(SelfIntroduceStepActivity selfIntroduceStepActivity) {
        super(0);
        this.activity = selfIntroduceStepActivity;
    }

    final SelfIntroduceStepActivity activity;
}
