/*
 * Close-button listener for the first-clock popup; when its onNoDoubleClick callback fires, it
 * dismisses the popup window it was built with.
 */
package com.ixveno.light.group.activity.clock;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ClockTipCloseListener extends NoDoubleClickListener {
    final ClockGroupActivity activity;
    final PopupWindow window;

    ClockTipCloseListener(ClockGroupActivity activity, PopupWindow window) {
        super();
        this.activity = activity;
        this.window = window;
    }

    @Override
    public void onNoDoubleClick(View v) {
        window.dismiss();
    }
}
