package com.ixveno.light.album.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Relays player broadcasts to MusicPlayerActivity by action string. The previous, play and next
 * actions drive playback. The pause action, the delete action and the system audio-becoming-noisy
 * action all show the paused state. Any other action is ignored.
 */
class PlayerActionReceiver extends BroadcastReceiver {

    final MusicPlayerActivity activity;

	PlayerActionReceiver(MusicPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
        // The intent must carry an action, because a switch on a null string throws
        // NullPointerException.
        switch (action) {
            // The previous action calls playNext; the next action below calls playPrevious with
            // the isAutoOver extra.
            case "lightBROADCAST_MUSIC_PREVIOUS":
                activity.playNext();
                break;
            case "lightBROADCAST_MUSIC_PLAY":
                activity.togglePlayPause();
                break;
            case "lightBROADCAST_MUSIC_NEXT":
                // Defaults to false when the extra is absent.
                boolean isAutoOver = intent.getBooleanExtra("isAutoOver",false);
                activity.playPrevious(isAutoOver);
                break;
            case "lightBROADCAST_MUSIC_PAUSE":
            case "lightBROADCAST_MUSIC_DELETE":
            // The system sends this action when audio output is about to become noisy, such as
            // when headphones are unplugged.
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                activity.showPaused();
                break;
            default:
                break;
        }
	}
}
