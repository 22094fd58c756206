/*
 * Gson type token for HashMap<String, String>, keeping the generic type for deserialization.
 */
package com.ixveno.light.timeline.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class HashMapStringTypeToken extends TypeToken<HashMap<String, String>> {
}
