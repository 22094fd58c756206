/*
 * Serializable pair of a code point, inserted as text on tap, and a drawable id, where 0 means an
 * empty cell.
 */
package com.ixveno.lightlibrary.widget.emoji;

import java.io.Serializable;

public class EmojiItem implements Serializable {
    private static final long serialVersionUID = 1310733024560583441L;

	private int emojiID;
	private int emojiResId = 0;

	public int getEmojiID() {
		return emojiID;
	}

	public int getEmojiResId() {
		return emojiResId;
	}

	public void setEmojiID(int emojiID) {
		this.emojiID = emojiID;
	}

	public void setEmojiResId(int emojiResId) {
		this.emojiResId = emojiResId;
	}
}
