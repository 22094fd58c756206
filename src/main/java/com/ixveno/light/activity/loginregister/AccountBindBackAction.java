/*
 * Kotlin no-argument callback that abandons phone binding: it logs the user out, opens
 * LoginEntryActivity, then finishes the bind screen.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AccountBindBackAction implements Function0<Unit> {
    final AccountBindPhoneActivity activity;

    AccountBindBackAction(AccountBindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.logout();
        activity.startActivity(new Intent(activity, LoginEntryActivity.class));
        // Finishing last removes the bind screen from the back stack, so back from the entry
        // screen does not return here.
        activity.finish();
        return null;
    }
}
