/*
 * Confirm handler for the exit dialog: it posts event code 90000008 to the event bus, then ends
 * the whole session through the service's exitIntercom.
 */
package com.ixveno.light.treehole.service;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ExitConfirmCallback implements Function0<Unit> {

    final IntercomService service;

    ExitConfirmCallback(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public Unit invoke() {
        EventBusHelper.post(new EventMessage(90000008));
        service.exitIntercom();
        return null;
    }
}
