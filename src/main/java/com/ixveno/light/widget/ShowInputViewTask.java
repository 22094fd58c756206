/*
 * Delayed step of EmojiToggleClickListener that shows the emoji panel after the keyboard has been
 * asked to hide.
 */
package com.ixveno.light.widget;

import android.view.View;

class ShowInputViewTask implements Runnable {
    final EmojiToggleClickListener owner;

    ShowInputViewTask(EmojiToggleClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.popup.emojiPanel.setVisibility(View.VISIBLE);
    }
}
