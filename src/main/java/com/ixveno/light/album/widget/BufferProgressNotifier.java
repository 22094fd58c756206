/*
 * Carries one buffered-percentage reading from BufferPollTask. When run on mainHandler, it passes
 * that reading to each non-null PlayListener of the owning player.
 */
package com.ixveno.light.album.widget;

class BufferProgressNotifier implements Runnable {
    final int progress;
    final AlbumMusicPlayer.BufferPollTask bufferTask;

    BufferProgressNotifier(AlbumMusicPlayer.BufferPollTask bufferTask, int progress) {
        this.bufferTask = bufferTask;
        this.progress = progress;
    }

    @Override
    public void run() {
        for (AlbumMusicPlayer.PlayListener listener : bufferTask.player.listeners) {
            if (listener != null) {
                listener.onBufferProgress(progress);
            }
        }
    }
}
