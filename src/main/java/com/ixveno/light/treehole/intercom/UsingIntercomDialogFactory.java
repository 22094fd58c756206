/*
 * Zero-argument function that builds a new UsingIntercomDialog for the activity on each call,
 * passing the shared EnterIntercomAction as its action.
 */
package com.ixveno.light.treehole.intercom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UsingIntercomDialogFactory extends Lambda<UsingIntercomDialog> implements Function0<UsingIntercomDialog> {
    final IntercomChannelActivity activity;

    UsingIntercomDialogFactory(IntercomChannelActivity intercomChannelActivity) {
        super(0);
        this.activity = intercomChannelActivity;
    }

    @Override
    public final UsingIntercomDialog invoke() {
        return new UsingIntercomDialog(this.activity, EnterIntercomAction.INSTANCE);
    }
}
