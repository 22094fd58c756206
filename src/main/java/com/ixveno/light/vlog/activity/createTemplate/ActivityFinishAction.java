/*
 * Kotlin no-argument function object that closes the given activity when invoked; invoke calls
 * finishActivity and returns Unit, so it fits callers expecting a Function0 callback.
 */
package com.ixveno.light.vlog.activity.createTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActivityFinishAction extends Lambda implements Function0
{
    final EffortOneDayActivity activity;
    
    ActivityFinishAction(final EffortOneDayActivity activity) {
        super(0);
        this.activity = activity;
    }
    
    @Override
    public Object invoke() {
        finishActivity();
        return Unit.INSTANCE;
    }
    
    public final void finishActivity() {
        this.activity.finish();
    }
}
