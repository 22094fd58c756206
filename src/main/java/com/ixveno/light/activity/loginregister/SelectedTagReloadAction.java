/*
 * Kotlin no-argument callback that calls loadRecommendTags each time it is invoked; it returns
 * null where Unit is expected.
 */
package com.ixveno.light.activity.loginregister;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class SelectedTagReloadAction implements Function0<Unit> {
    final SelectedRecommendTagActivity activity;

    SelectedTagReloadAction(SelectedRecommendTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.loadRecommendTags();
        return null;
    }
}
