package common.data.model;

import org.json.JSONObject;

import java.util.LinkedHashMap;

/**
 * A JSON object built in code (e.g. a push payload): its fields by name.
 */
public class DataObject extends LinkedHashMap<String, Object> {
    /** The fields as JSON text, nested objects included. */
    @Override
    public String toString() {
        return new JSONObject(this).toString();
    }
}
