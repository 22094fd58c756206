/*
 * Adapts a group chat message to the NIM Playable interface so the audio player can read its voice
 * URL and length and compare clips.
 */
package com.ixveno.light.group.audio;

import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.ixveno.light.group.bean.CustomTeamMessageBean;

public class TeamAudioPlayable implements Playable {

    private CustomTeamMessageBean.CustomTeamMessageBo message;

    public TeamAudioPlayable(CustomTeamMessageBean.CustomTeamMessageBo message) {
        this.message = message;
    }

    @Override
    public boolean isAudioEqual(Playable playable) {
        // Null or any playable that is not a TeamAudioPlayable is never equal.
        if (playable == null || !TeamAudioPlayable.class.isInstance(playable)) {
            return false;
        }

        TeamAudioPlayable b = (TeamAudioPlayable) playable;

        // Equality is delegated to the message's isTheSame.
        return message.isTheSame(b.getMessage());
    }

    @Override
    public String getPath() {
        // A message without a voice gives a null path and, below, a duration of 0.
        if (message.getVoice() != null) {
            return message.getVoice().getUrl();
        }
        return null;
    }

    @Override
    public long getDuration() {
        if (message.getVoice() != null) {
            return message.getVoice().getLength();
        }
        return 0;
    }

    public CustomTeamMessageBean.CustomTeamMessageBo getMessage() {
        return message;
    }
}
