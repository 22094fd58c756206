/*
 * Dialog button listener that closes the activity held by the given StartPermissionCallback.
 */
package com.ixveno.light.activity;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    final StartPermissionCallback owner;

    FinishDialogClickListener(StartPermissionCallback startPermissionCallback){
        this.owner = startPermissionCallback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so every button wired to this listener finishes the
        // activity.
        owner.activity.finish();
    }
}
