/*
 * Text watcher for the emoji input popup's edit field that re-evaluates the send button after each
 * edit.
 */
package com.ixveno.light.studyroom.widget;

import android.text.Editable;
import android.text.TextWatcher;

class ChatInputTextWatcher implements TextWatcher {
    final EmojiInputPopup owner;

    ChatInputTextWatcher(EmojiInputPopup owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the Editable is updated, so updateSendButton sees the final text.
        owner.updateSendButton( owner.editText);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    private int changeStart;
    private int changeCount;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Records where the latest edit began and how many characters it inserted.
        changeStart = start;
        changeCount = count;
    }
}
