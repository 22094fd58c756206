/*
 * Closes the AlertDialog it was constructed with on a debounced click; TargetRecordListActivity
 * itself stays open.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DismissDialogClickListener extends NoDoubleClickListener {
    final TargetRecordListActivity activity;
    final AlertDialog dialog;

    DismissDialogClickListener(TargetRecordListActivity targetRecordListActivity, AlertDialog alertDialog) {
        this.activity = targetRecordListActivity;
        this.dialog = alertDialog;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View v) {
        this.dialog.dismiss();
    }
}
