package common.data.model;

import java.util.LinkedHashMap;

/**
 * A JSON object built in code (e.g. a push payload): its fields by name.
 */
public class DataObject extends LinkedHashMap<String, Object> {
}
