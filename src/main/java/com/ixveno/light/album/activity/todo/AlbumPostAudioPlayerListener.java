/*
 * Keeps the audio post screen's add icon in step with SoundPlayer callbacks. When playback is
 * prepared, it dismisses loading and shows the pause icon. On completion it restores the audio
 * icon, and on error it also dismisses loading.
 */
package com.ixveno.light.album.activity.todo;

import android.widget.ImageView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.util.SoundPlayer;

public final class AlbumPostAudioPlayerListener implements SoundPlayer.PlaybackCallback {
    final AlbumPostAudioActivity activity;

    @Override
    public void onComplete() {
        ((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_add)).setImageResource(R.drawable.album_file_audio);
    }

    @Override
    public boolean onError() {
        this.activity.dismissLoading();
        ((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_add)).setImageResource(R.drawable.album_file_audio);
        // Returns true to SoundPlayer, which decides what that result means.
        return true;
    }

    @Override
    public void onPrepared() {
        this.activity.dismissLoading();
        ((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_add)).setImageResource(R.drawable.album_file_audio_pause);
    }

    AlbumPostAudioPlayerListener(AlbumPostAudioActivity activity) {
        this.activity = activity;
    }
}
