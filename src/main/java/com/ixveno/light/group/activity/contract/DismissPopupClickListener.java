/*
 * Closes the given first-visit popup window when its close icon is tapped, handling the tap
 * through onNoDoubleClick from NoDoubleClickListener.
 */
package com.ixveno.light.group.activity.contract;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DismissPopupClickListener extends NoDoubleClickListener {
    final ContractGroupActivity activity;
    final PopupWindow window;

    DismissPopupClickListener(ContractGroupActivity activity, PopupWindow window) {
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        window.dismiss();
    }
}
