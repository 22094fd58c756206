package app.player;

import com.aliyun.player.nativeclass.MediaInfo;

/**
 * Told when the media's tracks are known.
 */
public interface OnTrackReadyListener {
    void onTrackReady(MediaInfo mediaInfo);
}
