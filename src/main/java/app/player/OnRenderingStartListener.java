package app.player;

/**
 * Told when the first frame is shown.
 */
public interface OnRenderingStartListener {
    void onRenderingStart();
}
