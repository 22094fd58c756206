/*
 * Handles the back control on the wallet charge screen. It logs a page-click event and then closes
 * the activity, and the NoDoubleClickListener base filters out repeated taps.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class BackButtonClick extends NoDoubleClickListener {
    final WalletChargeActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        BaseApplication app = BaseApplication.app;
        // The event is logged before finish(), so the click is recorded against this screen's tag
        // and the app-wide source page.
        EventTracker.pageClickEvent(app.getFromPage(), this.activity.getTag(), "返回");
        this.activity.finish();
    }

    BackButtonClick(WalletChargeActivity activity) {
        this.activity = activity;
    }
}
