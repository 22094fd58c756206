/*
 * Gson type token for a list of string maps, used by EmojiManager to parse its asset JSON.
 */
package com.ixveno.lightlibrary.widget.emoji;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class EmojiListTypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
	final EmojiManager owner;

	EmojiListTypeToken(EmojiManager manager) {
		owner = manager;
	}
}
