// Stand-in for ActivityRouter (not served by any registry): one route, from a format (the route
// name after "light://") to the activity it starts.
package com.github.mzule.activityrouter.router;

import android.app.Activity;

public class Mapping {
    private final String format;
    final Class<? extends Activity> activity;
    final ExtraTypes extraTypes;

    Mapping(String format, Class<? extends Activity> activity, ExtraTypes extraTypes) {
        this.format = format;
        this.activity = activity;
        this.extraTypes = extraTypes;
    }

    public String getFormat() {
        return format;
    }
}
