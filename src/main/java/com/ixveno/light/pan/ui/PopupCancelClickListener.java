/*
 * Dismisses the owning new-folder popup when its cancel area is clicked, through
 * NoDoubleClickListener's onNoDoubleClick hook.
 */
package com.ixveno.light.pan.ui;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class PopupCancelClickListener extends NoDoubleClickListener {

   final NewDirPopup popup;

    PopupCancelClickListener(NewDirPopup newDirPopup) {
        this.popup = newDirPopup;
    }

    @Override
    public void onNoDoubleClick(View v) {
        popup.dismiss();
    }
}
