package com.netease.nim.uikit.common.media.audioplayer;

/**
 * Something the audio control can play.
 */
public interface Playable {
    long getDuration();

    String getPath();

    boolean isAudioEqual(Playable audio);
}
