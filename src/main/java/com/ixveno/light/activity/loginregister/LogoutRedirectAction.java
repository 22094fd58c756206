/*
 * No-argument Kotlin function used by the domain tag screen to log the account out, open the login
 * entry screen and close itself. invoke does the work in invoke_2 and then returns Unit, as
 * Function0 requires. The logout runs before the new screen starts.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;

import com.ixveno.light.im.AccountManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogoutRedirectAction extends Lambda implements Function0 {
    final EditDomainTagActivity activity;

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        AccountManager.getInStance().logOut(activity);
        activity.startActivity(new Intent(activity, LoginEntryActivity.class));
        activity.finish();
    }

    LogoutRedirectAction(EditDomainTagActivity editDomainTagActivity) {
        super(0);
        this.activity = editDomainTagActivity;
    }
}
