/*
 * Click handler for the confirm button of the dialog that PayTipClickListener builds; clicking it
 * dismisses that dialog. Since the dialog is not cancelable, this is the only way to close it.
 */
package com.ixveno.light.album.widget;

import android.app.AlertDialog;
import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DismissClickListener extends NoDoubleClickListener {
    final AlertDialog dialog;
    final PayTipClickListener owner;

    DismissClickListener(PayTipClickListener owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
    }
}
