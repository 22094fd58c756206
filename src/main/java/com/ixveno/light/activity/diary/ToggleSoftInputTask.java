/*
 * Runnable that toggles the soft keyboard through InputMethodManager and then hides the emoji
 * panel; EmojiToggleListener posts it when switching from the panel back to typing.
 */
package com.ixveno.light.activity.diary;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleSoftInputTask implements Runnable {

    final EmojiToggleListener emojiToggle;

    ToggleSoftInputTask(EmojiToggleListener emojiToggle) {
        this.emojiToggle = emojiToggle;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager)emojiToggle.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown, so the
        // result depends on the keyboard's state when the task runs.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        emojiToggle.activity.emojiPanel.setVisibility(View.GONE);
    }
}
