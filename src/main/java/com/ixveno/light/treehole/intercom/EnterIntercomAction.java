/*
 * Stateless zero-argument action, shared through INSTANCE, that calls AppSettings.enterIntercom
 * and returns Unit. UsingIntercomDialogFactory passes it to each dialog it builds.
 */
package com.ixveno.light.treehole.intercom;

import com.ixveno.lightlibrary.util.AppSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EnterIntercomAction extends Lambda implements Function0 {
    public static final EnterIntercomAction INSTANCE = new EnterIntercomAction();

    EnterIntercomAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        invokeEnterIntercom();
        return Unit.INSTANCE;
    }

    public final void invokeEnterIntercom() {
        AppSettings.enterIntercom();
    }
}
