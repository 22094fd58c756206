/*
 * Rx Consumer<Throwable> for the entry screen. accept has an empty body, so a delivered error has
 * no visible effect.
 */
package com.ixveno.light.activity.loginregister;

import io.reactivex.functions.Consumer;

class LoginEntryErrorConsumer implements Consumer<Throwable> {
    final LoginEntryActivity activity;

    LoginEntryErrorConsumer(LoginEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
