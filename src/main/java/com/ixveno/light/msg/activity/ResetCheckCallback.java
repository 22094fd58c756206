/*
 * Kotlin no-argument callback that turns the settings screen's blacklist switch back off and
 * touches nothing else.
 */
package com.ixveno.light.msg.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ResetCheckCallback implements Function0<Unit> {

    final PrivateLetterSettingActivity activity;

    ResetCheckCallback(PrivateLetterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.blacklistSwitch.setCheck(false);
        return null;
    }
}
