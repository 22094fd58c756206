/*
 * Runnable that asks its EmojiInputPopup owner to show the keyboard for the owner's editText.
 */
package com.ixveno.light.studyroom.widget;

class InputRefreshTask implements Runnable {
    final EmojiInputPopup owner;

    InputRefreshTask(EmojiInputPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.showKeyboard(owner.editText);
    }
}
