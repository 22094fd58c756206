package app.player;

/**
 * Told when a seek has finished.
 */
public interface OnSeekCompleteListener {
    void onSeekComplete();
}
