/*
 * Bridges audio-player callbacks to a CustomTeamViewHolder. On ready it starts the holder's
 * playback. During playback it updates the duration label with the current position. At the end it
 * shows the full duration and stops.
 */
package com.ixveno.light.group.adapter;

import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;

public final class CustomTeamAudioListener implements BaseAudioControl.AudioControlListener {
    final CustomTeamViewHolder holder;

    CustomTeamAudioListener(CustomTeamViewHolder customTeamViewHolder) {
        this.holder = customTeamViewHolder;
    }

    @Override // com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl.AudioControlListener
    public void onAudioControllerReady(Playable playable) {
        this.holder.play();
    }

    @Override // com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl.AudioControlListener
    public void updatePlayingProgress(Playable playable, long curPosion) {
        // Progress beyond the clip's duration is ignored, so the label never shows more than the
        // total length.
        if (curPosion <= playable.getDuration()) {
            this.holder.updateTime(this.holder.getDurationLabel(), curPosion);
        }
    }

    @Override // com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl.AudioControlListener
    public void onEndPlay(Playable playable) {
        // The label is set to the full duration before stop, so a finished clip shows its total
        // length.
        this.holder.updateTime(this.holder.getDurationLabel(), playable.getDuration());
        this.holder.stop();
    }
}
