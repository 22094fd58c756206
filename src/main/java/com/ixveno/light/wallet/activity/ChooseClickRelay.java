/*
 * Forwards a click to the tv_choose text view through performClick, so that view's own listener
 * handles the tap as if it had been touched directly.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.TextView;

final class ChooseClickRelay implements View.OnClickListener {
    final GetCashActivity activity;

    @Override
    public final void onClick(View it) {
        ((TextView) this.activity.findViewById(com.ixveno.light.ViewIds.tv_choose)).performClick();
    }

    ChooseClickRelay(GetCashActivity activity) {
        this.activity = activity;
    }
}
