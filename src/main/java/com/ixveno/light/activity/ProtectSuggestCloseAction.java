/*
 * No-argument Kotlin function that closes its ProtectSuggestActivity: invoke delegates to
 * closeActivity, which calls finish on the held activity.
 */
package com.ixveno.light.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ProtectSuggestCloseAction extends Lambda<Unit> implements Function0<Unit> {
    final ProtectSuggestActivity activity;

    @Override
    public Unit invoke() {
        closeActivity();
        return Unit.INSTANCE;
    }

    public final void closeActivity() {
        activity.finish();
    }

    ProtectSuggestCloseAction(ProtectSuggestActivity activity) {
        super(0);
        this.activity = activity;
    }
}
