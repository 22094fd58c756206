/*
 * Delayed step that switches the reply popup from the emoji panel back to the keyboard. It toggles
 * the soft input through InputMethodManager and hides the panel.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleInputMethodTask implements Runnable {
    final EmojiToggleClickListener owner;

    ToggleInputMethodTask(EmojiToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.owner.popup.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current keyboard state, so a hidden keyboard is shown.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        this.owner.popup.emojiPanel.setVisibility(View.GONE);
    }
}
