/*
 * Kotlin no-argument callback held through a SettingClickListener. It first closes the activity's
 * loadingDialog4 and then calls logOut2.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class DismissAndRetryCallback implements Function0<Unit> {
    final SettingClickListener owner;

    DismissAndRetryCallback(SettingClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.activity.loadingDialog4.dismiss();
        owner.activity.logOut2();
        return null;
    }
}
