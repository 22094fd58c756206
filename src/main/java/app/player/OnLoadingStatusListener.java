package app.player;

/**
 * Told when loading starts, how far it has got, and when it ends.
 */
public interface OnLoadingStatusListener {
    void onLoadingBegin();

    void onLoadingProgress(int percent, float kbps);

    void onLoadingEnd();
}
