package app.player;

/**
 * Told when the source is prepared.
 */
public interface OnPreparedListener {
    void onPrepared();
}
