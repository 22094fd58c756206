/*
 * Supplies the cancel-confirm popup for LiveOpenActivity. Each call to invoke goes to the
 * activity's initCancelConfirm again.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveOpenDialogProvider extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
    final LiveOpenActivity activity;

    @Override
    public final ConfirmPopupWindow invoke() {
        return activity.initCancelConfirm();
    }

    LiveOpenDialogProvider(LiveOpenActivity activity) {
        super(0);
        this.activity = activity;
    }
}
