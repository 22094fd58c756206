/*
 * Receives player callbacks for a clip started by TeamAudioControl. Each callback first returns
 * early when the base class's checkAudioPlayerValid reports false. Errors and interruptions run
 * the base handling and then cancel continuous play. Completion resets the controller and either
 * moves on to the next unread clip or ends playback.
 */
package com.ixveno.light.group.audio;

import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.ixveno.light.group.bean.CustomTeamMessageBean;

class TeamAudioPlayerListener extends BaseAudioControl<CustomTeamMessageBean.CustomTeamMessageBo>.BasePlayerListener {

    TeamAudioPlayerListener(TeamAudioControl control, AudioPlayer player, Playable playable) {
        control.super(player, playable);
        this.audioControl =control;
    }

    final TeamAudioControl audioControl;

    @Override
    public void onError(String error) {
        if (!this.checkAudioPlayerValid()) return;
        super.onError(error);
        audioControl.cancelPlayNext();

    }

    @Override
    public void onInterrupt() {
        if (!this.checkAudioPlayerValid()) return;
        super.onInterrupt();
        audioControl.cancelPlayNext();
    }

    @Override
    public void onCompletion() {
        if (!this.checkAudioPlayerValid()) return;

        // The reset happens first, before playNextUnread may start another clip.
        audioControl.resetAudioController(this.listenerPlayingPlayable);

        boolean playedNext = false;
        if (audioControl.playNext && audioControl.adapter != null &&
            audioControl.nextMessage != null) {
            // Continuation needs playNext, an adapter and a nextMessage. nextMessage is the clip
            // that just finished and serves as the start of the search.
            playedNext = audioControl.playNextUnread(audioControl.adapter, audioControl.nextMessage);
        }

        // When no next clip was started, the listener gets onEndPlay and playSuffix runs.
        if (!playedNext) {
            if (this.audioControlListener != null) {
                this.audioControlListener.onEndPlay(audioControl.currentPlayable);
            }

            audioControl.playSuffix();
        }
    }
}
