/*
 * Plain click handler that dismisses its EmojiInputPopup owner on every click, with no debounce.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final EmojiInputPopup owner;

    DismissClickListener(EmojiInputPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
