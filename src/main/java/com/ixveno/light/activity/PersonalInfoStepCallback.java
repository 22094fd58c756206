/*
 * Kotlin zero-argument callback that, when invoked, calls PersonalInfoEditActivity.saveInfo;
 * nothing else happens.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class PersonalInfoStepCallback implements Function0<Unit> {
    final PersonalInfoEditActivity activity;

    PersonalInfoStepCallback(PersonalInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.saveInfo();
        return null;
    }
}
