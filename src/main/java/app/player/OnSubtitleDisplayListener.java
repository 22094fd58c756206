package app.player;

/**
 * Told when a subtitle is to be shown or hidden.
 */
public interface OnSubtitleDisplayListener {
    void onSubtitleShow(long id, String data);

    void onSubtitleHide(long id);
}
