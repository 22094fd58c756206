package com.ixveno.lightlibrary.util;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The type of a JSON object read as a map of strings to values.
 */
final class MapTypeToken extends TypeToken<Map<String, Object>> {

    MapTypeToken() {
    }
}
