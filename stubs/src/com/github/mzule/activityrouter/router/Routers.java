// Stand-in for ActivityRouter (not served by any registry): maps route URLs such as
// "light://ACTIVITY_TOPIC?TOPIC_ID=5" to activities and starts them, with the query values as
// extras typed by the route's ExtraTypes. The app's RouterInit fills the table on first use.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Routers {
    private static final List<Mapping> mappings = new ArrayList<>();

    public static synchronized void map(String format, Class<? extends Activity> activity, MethodInvoker method,
                                        ExtraTypes extraTypes) {
        mappings.add(new Mapping(format, activity, extraTypes));
        Collections.sort(mappings, new MappingFormatComparator());
    }

    /** Starts the activity of the url's route; false when no route matches. */
    public static boolean open(Context context, String url) {
        Intent intent = resolve(context, url);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        Intent intent = resolve(activity, url);
        if (intent == null) {
            return false;
        }
        activity.startActivityForResult(intent, requestCode);
        return true;
    }

    /** RouterInit belongs to the app (it names the app's activities), so it is looked up by name. */
    private static void initIfNeed() {
        try {
            Class.forName("com.github.mzule.activityrouter.router.RouterInit").getMethod("initIfNeed").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app has no route table", e);
        }
    }

    private static Intent resolve(Context context, String url) {
        initIfNeed();
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String format = uri.getAuthority() + (path == null || path.equals("/") ? "" : path);
        Mapping mapping = null;
        synchronized (Routers.class) {
            for (Mapping candidate : mappings) {
                if (candidate.getFormat().equals(format)) {
                    mapping = candidate;
                    break;
                }
            }
        }
        if (mapping == null) {
            return null;
        }
        Bundle extras = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            String name = mapping.extraTypes.extraName(key);
            Object value = mapping.extraTypes.typed(key, uri.getQueryParameter(key));
            if (value instanceof Integer) {
                extras.putInt(name, (Integer) value);
            } else if (value instanceof Long) {
                extras.putLong(name, (Long) value);
            } else if (value instanceof Boolean) {
                extras.putBoolean(name, (Boolean) value);
            } else {
                extras.putString(name, (String) value);
            }
        }
        return new Intent(context, mapping.activity).putExtras(extras);
    }
}
