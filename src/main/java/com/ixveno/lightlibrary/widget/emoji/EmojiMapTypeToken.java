/*
 * Gson type token for a list of string maps, holding a reference to its EmojiConverter.
 */
package com.ixveno.lightlibrary.widget.emoji;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class EmojiMapTypeToken extends TypeToken<ArrayList<HashMap<String, String>>> {
	final EmojiConverter owner;

	EmojiMapTypeToken(EmojiConverter converter) {
		owner = converter;
	}
}
