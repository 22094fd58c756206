/*
 * Closes the quit-team popup when its close area is tapped; the tap arrives through the
 * onNoDoubleClick hook of the base class.
 */
package com.ixveno.light.group.widget;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class QuitPopupCloseListener extends NoDoubleClickListener {
    final QuitTeamPopupWindow popup;

    QuitPopupCloseListener(QuitTeamPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onNoDoubleClick(View v) {
        popup.dismiss();
    }
}
