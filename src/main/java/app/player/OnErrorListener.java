package app.player;

import app.result.Response;

/**
 * Told when the player fails.
 */
public interface OnErrorListener {
    void onError(Response errorInfo);
}
