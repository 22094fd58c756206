/*
 * Click handler for emoji grid cells that edits the owner's text field according to the EmojiItem
 * stored in the clicked view's tag. The delete cell removes either the selected range or the
 * character before the cursor. Any other cell inserts its code point, replacing the selection if
 * there is one.
 */
package com.ixveno.light.studyroom.widget;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.widget.emoji.EmojiItem;

class EmojiClickListener implements View.OnClickListener {
    final EmojiInputPopup owner;

    EmojiClickListener(EmojiInputPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Object data = v.getTag();
        // Views without a tag are ignored.
        if (data == null) {
            return;
        }
        EmojiItem item = (EmojiItem) data;
        int emojiRes = item.getEmojiResId();
        int selectionStart = owner.editText.getSelectionStart();
        int selectionEnd = owner.editText.getSelectionEnd();
        if (emojiRes == R.drawable.common_emoji_delete_btn) {
            // There is nothing to delete when the field is empty or the cursor sits at position 0.
            if (!TextUtils.isEmpty(owner.editText.getText()) && Math.max(selectionStart, selectionEnd) > 0) {
                if (selectionEnd == selectionStart) {
                    // A collapsed selection is handled by dispatching a soft-keyboard DEL
                    // key-down, so the EditText removes the text before the cursor as a backspace
                    // would.
                    KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                    owner.editText.dispatchKeyEvent(event);
                } else {
                    // min and max order the bounds because the start can lie after the end for a
                    // backwards selection. For example, start 7 and end 3 deletes 3..7.
                    owner.editText.getText().delete(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd));
                }
            }
        } else {
            // A negative start means the field has no selection, so the emoji is appended at the
            // end.
            if (selectionStart < 0) {
                // getEmojiID is treated as a Unicode code point. toChars turns it into one or two
                // chars.
                String emoji = new String(Character.toChars(item.getEmojiID()));
                owner.editText.append(emoji);
            } else {
                String emoji = new String(Character.toChars(item.getEmojiID()));
                // Replaces the selected range, or inserts at the cursor when start equals end.
                owner.editText.getText().replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), emoji);
            }
        }
    }
}
