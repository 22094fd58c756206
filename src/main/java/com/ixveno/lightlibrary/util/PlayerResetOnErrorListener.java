/*
 * On any playback error, resets the shared SoundPlayer.player rather than mp, and returns false so
 * MediaPlayer goes on to call its completion listener.
 */
package com.ixveno.lightlibrary.util;

import android.media.MediaPlayer;

final class PlayerResetOnErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp,int what,int extra){
        SoundPlayer.player.reset();
        return false;
    }
}
