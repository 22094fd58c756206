package app.util;

import org.json.JSONObject;

/**
 * Lenient JSON reads.
 */
public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The value under key as a long; 0 when it is missing or not a number.
     */
    public static long getLong(JSONObject json, String key) {
        return json.optLong(key, 0L);
    }
}
