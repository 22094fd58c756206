/*
 * Kotlin callback passed to the contract intro ConfirmDialog. Invoking it calls
 * AppSettings.enterContractGroup and does nothing else.
 */
package com.ixveno.light.group.activity.contract;

import com.ixveno.lightlibrary.util.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class EnterContractGroupAction implements Function0<Unit> {
    final ShowContractIntroRunnable host;

    EnterContractGroupAction(ShowContractIntroRunnable host) {
        this.host = host;
    }

    @Override
    public Unit invoke() {
        AppSettings.enterContractGroup();
        return null;
    }
}
