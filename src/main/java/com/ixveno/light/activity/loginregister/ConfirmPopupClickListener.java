/*
 * Click handler that shows the enter-code screen's confirm popup window, fetching it from the
 * activity on every click instead of holding it here.
 */
package com.ixveno.light.activity.loginregister;

import android.view.View;

final class ConfirmPopupClickListener implements View.OnClickListener {
    final EnterCodeActivity activity;

    @Override
    public final void onClick(View v) {
        activity.getConfirmPopupWindow().show();
    }

    ConfirmPopupClickListener(EnterCodeActivity activity) {
        this.activity = activity;
    }
}
