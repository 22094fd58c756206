/*
 * Parses a JSON array into segments, each holding a start and an end read as longs by
 * JsonUtils.getLong under the keys "start" and "end".
 */
package app.timeline;

import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class TimelineSegment {
    public long start;
    public long end;

    private static TimelineSegment parseSegment(JSONObject object){
        if (object == null) return null;

        TimelineSegment segment = new TimelineSegment();
        segment.start = JsonUtils.getLong(object, "start");
        segment.end = JsonUtils.getLong(object, "end");

        return segment;
    }

    public static List<TimelineSegment> getInfoArrayFromJson(JSONArray json){
        if (json == null) return null;

        List<TimelineSegment> list = new ArrayList<>();
        int count = json.length();
        // An element that is not a JSON object throws inside the loop and is skipped on its own,
        // so the list keeps the other entries in their order. A null array returns null rather
        // than an empty list.
        for (int i = 0; i < count; ++i){
            try {
                TimelineSegment segment = parseSegment(json.getJSONObject(i));
                if (segment != null) list.add(segment);
            } catch (JSONException e) {
            }
        }
        return list;
    }
}
