package com.ixveno.light.group.activity.contract;

import com.ixveno.lightlibrary.util.AppSettings;

import d.H;
import d.f.a.a_2;

/**
 * Confirm action of the intro dialog; calls AppSettings.enterContractGroup.
 */
class EnterContractGroupAction implements a_2<H> {
    final ShowContractIntroRunnable host;

    EnterContractGroupAction(ShowContractIntroRunnable host) {
        this.host = host;
    }

    @Override
    public H invoke() {
        AppSettings.enterContractGroup();
        return null;
    }
}
