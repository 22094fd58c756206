/*
 * Kotlin zero-argument callback that closes PersonalInfoEditActivity by calling finish whenever it
 * is invoked.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class PersonalInfoFinishCallback implements Function0<Unit> {
    final PersonalInfoEditActivity activity;

    PersonalInfoFinishCallback(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return null;
    }
}
