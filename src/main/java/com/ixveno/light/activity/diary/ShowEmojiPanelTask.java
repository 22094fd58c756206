/*
 * Runnable that makes the emoji panel visible; EmojiToggleListener posts it 200 ms after hiding
 * the keyboard.
 */
package com.ixveno.light.activity.diary;

import android.view.View;

class ShowEmojiPanelTask implements Runnable {

    final EmojiToggleListener emojiToggle;

    ShowEmojiPanelTask(EmojiToggleListener emojiToggle) {
        this.emojiToggle = emojiToggle;
    }

    @Override
    public void run() {
        emojiToggle.activity.emojiPanel.setVisibility(View.VISIBLE);
    }
}
