package com.ixveno.light.live.activity;

import d.f.a.a_2;

final class FinishAction extends d.f.b.w implements a_2 {
    final ExitConfirmDialogFactory factory;

    @Override
    public Object invoke() {
        finishActivity();
        return d.H.INSTANCE;
    }

    /**
     * Finishes the factory's PayLiveCreateActivity, the screen that owns the confirm popup.
     */
    public final void finishActivity() {
        this.factory.activity.finish();
    }

    FinishAction(ExitConfirmDialogFactory exitConfirmDialogFactory) {
        super(0);
        this.factory = exitConfirmDialogFactory;
    }
}
