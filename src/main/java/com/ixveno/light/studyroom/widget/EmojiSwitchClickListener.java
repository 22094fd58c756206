package com.ixveno.light.studyroom.widget;

import android.view.View;

/**
 * Switches the owner popup's emoji panel on or off.
 */
class EmojiSwitchClickListener implements View.OnClickListener {
    final EmojiInputPopup owner;

    EmojiSwitchClickListener(EmojiInputPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.toggleEmojiPanel();

    }
}
