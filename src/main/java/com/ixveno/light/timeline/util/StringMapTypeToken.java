/*
 * Gives Gson the generic HashMap<String, String> type for parsing.
 */
package com.ixveno.light.timeline.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
