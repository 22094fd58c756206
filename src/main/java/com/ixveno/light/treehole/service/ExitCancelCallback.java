/*
 * Cancel handler for the exit confirmation dialog; it re-enables the overlay views that
 * showExitDialog disabled before showing the dialog.
 */
package com.ixveno.light.treehole.service;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ExitCancelCallback implements Function0<Unit> {

    final IntercomService service;

    ExitCancelCallback(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public Unit invoke() {
        service.setFloatEnabled(true);
        return null;
    }
}
