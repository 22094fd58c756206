/*
 * Forwards a click on this view to the tv_choose view by calling performClick, so both run the
 * same handler; tv_choose is looked up on every click.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.ViewIds;

final class GetCashChooseClickListener implements View.OnClickListener {
    final GetCashActivity activity;

    @Override
    public final void onClick(View it) {
        TextView tvChoose = (TextView) activity.findViewById(ViewIds.tv_choose);
        tvChoose.performClick();
    }

    GetCashChooseClickListener(GetCashActivity activity) {
        this.activity = activity;
    }
}
