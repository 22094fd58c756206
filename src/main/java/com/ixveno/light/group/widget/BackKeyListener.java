package com.ixveno.light.group.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    // Consumes the back key so it does not close the dialog
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Matches back on both key down and key up; every other key passes through unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    BackKeyListener() {
    }
}
