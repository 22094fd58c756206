package app.player;

/**
 * Told when the video size changes.
 */
public interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
