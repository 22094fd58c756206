package app.player;

import app.result.Response;

import com.aliyun.player.nativeclass.TrackInfo;

/**
 * Told whether a selectTrack switch succeeded.
 */
public interface OnTrackChangedListener {
    void onChangedSuccess(TrackInfo newTrackInfo);

    void onChangedFail(TrackInfo trackInfo, Response errorInfo);
}
