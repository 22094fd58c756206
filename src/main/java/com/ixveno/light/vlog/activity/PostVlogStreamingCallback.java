/*
 * Keeps PostVlogActivity's play button, top cover image and audio focus in step with the streaming
 * engine. On each state change it shows the play button only when not playing. While playing it
 * hides the cover and requests transient audio focus; otherwise it abandons that focus.
 */
package com.ixveno.light.vlog.activity;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class PostVlogStreamingCallback implements NvsStreamingContext.StreamingEngineCallback {
    final PostVlogActivity activity;

    @Override
    public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {
    }

    PostVlogStreamingCallback(PostVlogActivity postVlogActivity) {
        this.activity = postVlogActivity;
    }

    @Override
    public void onStreamingEngineStateChanged(int i) {
        ImageView imageView = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_start);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_start");
        // 8 is View.GONE and 0 is View.VISIBLE, so the play button is hidden during playback and
        // shown otherwise.
        imageView.setVisibility(this.activity.isPlaying() ? 8 : 0);
        AudioManager audioManager;
        if (this.activity.isPlaying()) {
            ImageView imageView2 = (ImageView) this.activity._$_findCachedViewById(ViewIds.iv_top_cover);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "iv_top_cover");
            // This callback only hides the cover; nothing here shows it again when playback stops.
            imageView2.setVisibility(View.GONE);
            audioManager = this.activity.getMAudioManager();
            // A null audio manager skips focus handling without error.
            if (audioManager != null) {
                // The same audioFocusListener is passed to abandonAudioFocus below, which is what
                // lets that call release this request.
                audioManager.requestAudioFocus(this.activity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                return;
            }
            return;
        }
        audioManager = this.activity.getMAudioManager();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this.activity.audioFocusListener);
        }
    }
}
