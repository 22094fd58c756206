package com.ixveno.light.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the event, so back does not close the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    BackKeyDismissListener() {
    }
}
