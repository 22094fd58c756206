/*
 * Plays the voice messages of a group chat through the NIM audio-player base class and keeps one
 * shared instance. playMessage wraps a message in TeamAudioPlayable and starts it; on success it
 * marks an unread voice from someone else as read, both locally and through GroupService.
 * setPlayNext stores the adapter and message that TeamAudioPlayerListener consults when a clip
 * completes. playNextUnread then finds the next unread clip in the adapter's list and plays it,
 * and cancelPlayNext clears that state on error, on interruption or when no clip remains.
 */
package com.ixveno.light.group.audio;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.ixveno.light.group.api.GroupService;
import com.ixveno.light.group.bean.CustomTeamMessageBean;

import java.util.List;

public class TeamAudioControl extends BaseAudioControl<CustomTeamMessageBean.CustomTeamMessageBo> {


    private static TeamAudioControl instance;

    /**
     * adapter, playNext and nextMessage are read directly by TeamAudioPlayerListener.onCompletion;
     * play continues only when all three are set.
     */
    BaseQuickAdapter adapter;

    boolean playNext = false;
    CustomTeamMessageBean.CustomTeamMessageBo nextMessage = null;


    public void setPlayNext(boolean playNext, BaseQuickAdapter adapter, CustomTeamMessageBean.CustomTeamMessageBo nextMessage) {
        this.playNext = playNext;
        this.adapter = adapter;
        this.nextMessage = nextMessage;
    }

    private TeamAudioControl(Context context) {
        super(context, true);
    }

    /**
     * The context argument is not used; the one instance is built from NimUIKit.getContext().
     */
    public static TeamAudioControl getInstance(Context context) {
        if (instance == null) {
            synchronized (TeamAudioControl.class) {
                if (instance == null) {
                    instance = new TeamAudioControl(NimUIKit.getContext());
                }
            }
        }
        return instance;
    }
    /**
     * Each play installs a fresh TeamAudioPlayerListener bound to the current player and playable,
     * so completion and errors are routed back to this control.
     */
    @Override
    protected void setOnPlayListener(Playable playable, AudioControlListener listener) {
        this.audioControlListener = listener;
        TeamAudioPlayerListener lsn = new TeamAudioPlayerListener(this,this.currentAudioPlayer, playable);
        lsn.setAudioControlListener(listener);
        this.currentAudioPlayer.setOnPlayListener(lsn);
    }

    @Override
    public void startPlayAudioDelay(long delay, CustomTeamMessageBean.CustomTeamMessageBo message, AudioControlListener listener, int streamType) {
        this.playMessage(message, listener, streamType, true, delay);
    }

    /**
     * 播放消息
     */
    private void playMessage(CustomTeamMessageBean.CustomTeamMessageBo message, AudioControlListener listener, int streamType, boolean forceReset, long delay) {
        CustomTeamMessageBean.CustomVoiceBO voice = message.getVoice();

        boolean success = this.startAudio(new TeamAudioPlayable(message), listener, streamType, forceReset, delay);
        // Only a successful start of someone else's unread voice is marked read. Own messages and
        // replays send no read request.
        if (success && !voice.isMyMessage() && !voice.isMessageRead()) {
            voice.setRead(1);
            GroupService.obtain().readGroupRecord(message.getId());
        }
    }

    @Override
    public void stopAudio() {
        super.stopAudio();
    }

    @Override
    public CustomTeamMessageBean.CustomTeamMessageBo getPlayingAudio() {
        return this.isPlayingAudio() && TeamAudioPlayable.class.isInstance(this.currentPlayable) ? ((TeamAudioPlayable)this.currentPlayable).getMessage() : null;
    }

    /**
     * 没有阅读继续播放下一条
     */
    final boolean playNextUnread(BaseQuickAdapter adapter, CustomTeamMessageBean.CustomTeamMessageBo message) {
        CustomTeamMessageBean.CustomVoiceBO nextVoiceBO;
        CustomTeamMessageBean.CustomTeamMessageBo nextUnReadMessage;
        CustomTeamMessageBean.CustomVoiceBO currentVoiceBO = message.getVoice();
        // If the given message's voice is not found in the list, index stays 0 and the search
        // below starts from the top.
        int index = 0;
        List<CustomTeamMessageBean.CustomTeamMessageBo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            nextVoiceBO = data.get(i).getVoice();
            if (nextVoiceBO != null && nextVoiceBO.equals(currentVoiceBO)) {
                index = i;
                break;
            }
        }
        int startIndex = index;
        index = -1;
        // The search starts at the current message itself, which was marked read when played, so
        // it normally finds a later clip. For example, with voices [A read, B current, C mine, D
        // unread] it starts at 1 and picks D at 3.
        for (int i = startIndex; i < data.size(); i++) {
            nextVoiceBO = data.get(i).getVoice();
            if (nextVoiceBO != null && !nextVoiceBO.isMyMessage() && !nextVoiceBO.isMessageRead()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            this.cancelPlayNext();
            return false;
        }
        nextUnReadMessage = data.get(index);
        nextVoiceBO = nextUnReadMessage.getVoice();
        if (instance != null && nextVoiceBO != null) {
            if (!nextVoiceBO.isMyMessage() && !nextVoiceBO.isMessageRead()) {
                nextVoiceBO.setRead(1);
                GroupService.obtain().readGroupRecord(nextUnReadMessage.getId());
            }
            // Plays with no listener, the current stream type, forceReset false and no delay. It
            // then records the message as nextMessage so the next completion continues from it.
            instance.playMessage(nextUnReadMessage, null, this.getCurrentAudioStreamType(), false, 0L);
            this.nextMessage = nextUnReadMessage;
            adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    final void cancelPlayNext() {
        this.setPlayNext(false, null, null);
    }
}
