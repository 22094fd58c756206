/*
 * Builds a TimelineInfo from a JSON object, reading the current time from key "current" and the
 * segment list from the "timeline" array.
 */
package app.timeline;

import app.util.JsonUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelineInfo {
    public long currentTime;
    public List<TimelineSegment> timeline;

    public static TimelineInfo getInfoFromJson(JSONObject json){
        TimelineInfo info = new TimelineInfo();
        // A null json yields an info with currentTime 0 and a null timeline.
        if (json == null) return info;

        info.currentTime = JsonUtils.getLong(json, "current");

        // If "timeline" is absent or is not an array, getJSONArray throws and the exception is
        // swallowed, leaving timeline null while currentTime is kept.
        try {
            JSONArray itemList = json.getJSONArray("timeline");
            info.timeline = TimelineSegment.getInfoArrayFromJson(itemList);
        } catch (JSONException e) {
        }
        return info;
    }
}
