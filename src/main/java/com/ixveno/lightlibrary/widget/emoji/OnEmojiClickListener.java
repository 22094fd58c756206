/*
 * Handles taps on picker cells by editing the layout's inputEditText at its selection: the delete
 * item removes text, and any other item writes its code point there.
 */
package com.ixveno.lightlibrary.widget.emoji;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.ixveno.lightlibrary.DrawableResources;

class OnEmojiClickListener implements View.OnClickListener {
	 final CommonEmojiRelativeLayout layout;
	
	OnEmojiClickListener(CommonEmojiRelativeLayout layout) {
		this.layout = layout;
	}
	
	public void onClick(View v) {	
		EmojiItem emojiItem = (EmojiItem) v.getTag();
		if (emojiItem != null) {
			int resID = emojiItem.getEmojiResId();
			int start = layout.inputEditText.getSelectionStart();
			int end = layout.inputEditText.getSelectionEnd();
			if (resID == DrawableResources.common_emoji_delete_btn) {
				// Nothing is deleted when the field is empty or the caret is at position 0.
				if (!TextUtils.isEmpty(layout.inputEditText.getText()) && Math.max(start, end) > 0) {
					if (end == start) {
						// A collapsed selection sends a synthetic delete key, so the field handles
						// it like a soft keyboard backspace; a range is deleted directly.
						KeyEvent evKey = new KeyEvent(0, 0, 0,
								KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
								KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
						layout.inputEditText.dispatchKeyEvent(evKey);
					} else {
						layout.inputEditText.getText().delete(Math.min(start, end), Math.max(start, end));
					}
				}
			} else {
				// A negative start means no selection, so the character is appended; otherwise it
				// replaces the range or goes in at the caret. Code points above 0xFFFF, such as
				// 128512, become two chars.
				if (start < 0) {
					layout.inputEditText.append(new String(Character.toChars(emojiItem.getEmojiID())));
				} else {
					layout.inputEditText.getText().replace(Math.min(start, end),
							Math.max(start, end), new String(Character.toChars(emojiItem.getEmojiID())));
				}
			}
		}
	}
}
