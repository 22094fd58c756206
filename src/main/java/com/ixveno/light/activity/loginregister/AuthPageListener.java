/*
 * Reacts to JVerification auth page events by resetting the login flags of LoginEntryActivity and,
 * on event code 1, logging the account out.
 */
package com.ixveno.light.activity.loginregister;

import cn.jiguang.verifysdk.api.AuthPageEventListener;

import com.ixveno.light.im.AccountManager;

class AuthPageListener extends AuthPageEventListener {
     final LoginEntryActivity activity;

    @Override
    public void onEvent(int eventCode, String message) {
        activity.loginIdle = true;
        // A pending bind-phone jump skips the logout once; the flag is then cleared so the next
        // event with code 1 logs out as usual.
        if (eventCode == 1 && !activity.jumpingToBindPhone) {
            AccountManager.getInStance().logOut(activity);
        }
        if (activity.jumpingToBindPhone) {
            activity.jumpingToBindPhone = false;
        }
    }

    AuthPageListener(LoginEntryActivity activity) {
        super();
        this.activity = activity;
    }
}
