/*
 * Resets the shared SoundPlayer.player on any playback error, whichever player reported it, and
 * returns false to leave the error unhandled.
 */
package com.ixveno.lightlibrary.util;

import android.media.MediaPlayer;

final class ResetOnErrorListener implements MediaPlayer.OnErrorListener {

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		SoundPlayer.player.reset();
		return false;
	}
}
