// Stand-in for ActivityRouter (not served by any registry): for one route, which query keys are
// handed to the activity as int, long or boolean extras (the rest stay strings), and the extra
// name each key is handed on under.
package com.github.mzule.activityrouter.router;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ExtraTypes {
    private List<String> intExtra = Collections.emptyList();
    private List<String> longExtra = Collections.emptyList();
    private List<String> booleanExtra = Collections.emptyList();
    private Map<String, String> transfer;

    public void setIntExtra(String[] keys) {
        intExtra = Arrays.asList(keys);
    }

    public void setLongExtra(String[] keys) {
        longExtra = Arrays.asList(keys);
    }

    public void setBooleanExtra(String[] keys) {
        booleanExtra = Arrays.asList(keys);
    }

    /** Renames query keys to extra names; null keeps every key's name. */
    public void setTransfer(Map<String, String> transfer) {
        this.transfer = transfer;
    }

    String extraName(String key) {
        return transfer != null && transfer.containsKey(key) ? transfer.get(key) : key;
    }

    /** The value as the extra's type: Integer, Long, Boolean or the text itself. */
    Object typed(String key, String value) {
        if (intExtra.contains(key)) {
            return Integer.parseInt(value);
        } else if (longExtra.contains(key)) {
            return Long.parseLong(value);
        } else if (booleanExtra.contains(key)) {
            return Boolean.parseBoolean(value);
        }
        return value;
    }
}
