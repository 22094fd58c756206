/*
 * Posted to mainHandler by AlbumMusicPlayer.onSeekProcessed; it does nothing when run.
 */
package com.ixveno.light.album.widget;

class SeekProcessedTask implements Runnable {
    final AlbumMusicPlayer player;

    SeekProcessedTask(AlbumMusicPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        // No-op
    }
}
