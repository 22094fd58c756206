package app.player;

/**
 * Told when playback reaches the end.
 */
public interface OnCompletionListener {
    void onCompletion();
}
