/*
 * Handles one player state change on mainHandler. Buffering starts the buffer poll and queues a
 * loading notice. Ready restores the saved position once and reports onPrepared. Ended reports
 * onAutoCompletion, and idle is ignored.
 */
package com.ixveno.light.album.widget;

import com.google.android.exoplayer2.Player;
import com.ixveno.lightlibrary.util.AppSettings;

// --- Queueable tasks posted from callbacks ---
class PlayerStateTask implements Runnable {
    final int state;
    final boolean playWhenReady;
    final AlbumMusicPlayer player;

    PlayerStateTask(AlbumMusicPlayer player, int state, boolean playWhenReady) {
        this.player = player;
        this.state = state;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void run() {
        switch (state) {
            case Player.STATE_BUFFERING:
                // Queued behind this task on the same handler, so both run after this task
                // returns.
                player.mainHandler.post(player.bufferPollRunnable);
                player.mainHandler.post(new LoadingNotifyRunnable(this));
                break;
            case Player.STATE_READY:
                // Only the first READY while playing after prepare seeks. A READY while paused
                // leaves resumePending set, so the restore waits until playback starts.
                if (playWhenReady && player.resumePending && player.currentCourse != null) {
                    player.resumePending = false;
                    long last = AppSettings.getMusicAlbumLastPositionByUrl(player.currentCourse.getRelationUrl());
                    player.seekTo(last);
                }
                for (AlbumMusicPlayer.PlayListener l : player.listeners) {
                    if (l != null) l.onPrepared(playWhenReady);
                }
                break;
            case Player.STATE_ENDED:
                for (AlbumMusicPlayer.PlayListener l : player.listeners) {
                    if (l != null) l.onAutoCompletion();
                }
                break;
        }
    }
}
