/*
 * When run, tells each non-null play listener registered on the holder's player that loading has
 * started.
 */
package com.ixveno.light.album.widget;

class LoadingNotifyRunnable implements Runnable {
    final PlayerStateTask holder;

    LoadingNotifyRunnable(PlayerStateTask holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        for (AlbumMusicPlayer.PlayListener listener : holder.player.listeners) {
            if (listener != null) {
                listener.onLoading();
            }
        }
    }
}
