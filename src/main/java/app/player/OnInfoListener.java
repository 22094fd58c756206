package app.player;

import app.result.ErrorInfo;

/**
 * Told of player information such as buffered or current position.
 */
public interface OnInfoListener {
    void onInfo(ErrorInfo info);
}
