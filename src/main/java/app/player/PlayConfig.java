package app.player;

import org.json.JSONObject;

/**
 * Extra playback settings sent with a vid source, as a JSON object string; no setting is made
 * through it yet, so the object is empty.
 */
public class PlayConfig {

    public String genConfig() {
        return new JSONObject().toString();
    }
}
