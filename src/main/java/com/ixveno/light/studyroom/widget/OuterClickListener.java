package com.ixveno.light.studyroom.widget;

import android.view.View;

/**
 * A click hides the keyboard of the input popup.
 */
class OuterClickListener implements View.OnClickListener {

    final EmojiInputPopup holder;

    OuterClickListener(EmojiInputPopup emojiInputPopup) {
        holder = emojiInputPopup;
    }

    @Override
    public void onClick(View v) {
        holder.hideKeyboard();
    }
}
