package app.player;

import android.graphics.Bitmap;

/**
 * Receives the frame taken by snapshot.
 */
public interface OnSnapShotListener {
    void onSnapShot(Bitmap bitmap, int width, int height);
}
