package app.player;

/**
 * Told of each player state change.
 */
public interface OnStateChangedListener {
    void onStateChanged(int newState);
}
