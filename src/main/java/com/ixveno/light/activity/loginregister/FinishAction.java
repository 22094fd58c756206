/*
 * Kotlin no-argument function that finishes the given tag activity when a caller invokes it.
 */
package com.ixveno.light.activity.loginregister;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class FinishAction implements Function0<Unit> {
    final SelectedRecommendTagActivity activity;

    FinishAction(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return null;
    }
}
