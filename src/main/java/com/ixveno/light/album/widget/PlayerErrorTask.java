/*
 * Carries one ExoPlaybackException from AlbumMusicPlayer.onPlayerError and, on mainHandler,
 * delivers it to each non-null PlayListener in list order.
 */
package com.ixveno.light.album.widget;

import com.google.android.exoplayer2.ExoPlaybackException;

class PlayerErrorTask implements Runnable {
    final ExoPlaybackException error;
    final AlbumMusicPlayer player;

    PlayerErrorTask(AlbumMusicPlayer player, ExoPlaybackException error) {
        this.player = player;
        this.error = error;
    }

    @Override
    public void run() {
        for (AlbumMusicPlayer.PlayListener l : player.listeners) {
            if (l != null) l.onPlayerError(error);
        }
    }
}
