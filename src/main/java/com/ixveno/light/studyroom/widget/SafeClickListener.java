/*
 * Click handler whose onNoDoubleClick callback calls sendReply on its EmojiInputPopup owner, where
 * the sending itself happens.
 */
package com.ixveno.light.studyroom.widget;

import android.view.View;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class SafeClickListener extends DebouncedClickListener {
    final EmojiInputPopup owner;

    SafeClickListener(EmojiInputPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onNoDoubleClick(View v) {
        owner.sendReply();
    }
}
