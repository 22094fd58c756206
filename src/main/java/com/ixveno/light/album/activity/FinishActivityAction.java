/*
 * Confirm callback that finishes the AlbumCreateActivity held by its ExitConfirmDialogFactory. It
 * reaches the activity through the factory's field instead of holding the activity directly.
 */
package com.ixveno.light.album.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishActivityAction extends Lambda implements Function0{

    final ExitConfirmDialogFactory factory;

    FinishActivityAction(ExitConfirmDialogFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public Object invoke() {
        finishHost();
        return Unit.INSTANCE;
    }

    public final void finishHost() {
        factory.activity.finish();
    }
}
