package com.ixveno.light.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class EnterKeyActionListener implements TextView.OnEditorActionListener {

    final ModifyNicknameActivity activity;

    EnterKeyActionListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true for a hardware Enter key, so that key is consumed here. Every other action
     * returns false.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // keyEvent is null when the action comes from the IME action button
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            return true;
        return false;
    }
}
