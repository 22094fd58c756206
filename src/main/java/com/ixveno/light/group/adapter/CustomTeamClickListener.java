/*
 * Debounced click handler for a team message row, keyed on the clicked view's id. The audio
 * background starts that message's voice playback. Either avatar opens the message author's page.
 * The image and video backgrounds show a toast that the group must be joined first. Any other id,
 * or a null view, does nothing.
 */
package com.ixveno.light.group.adapter;

import android.view.View;

import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.ixveno.light.R;
import com.ixveno.light.group.audio.TeamAudioControl;
import com.ixveno.light.group.bean.CustomTeamMessageBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class CustomTeamClickListener extends DebouncedClickListener {
    final CustomTeamViewHolder holder;

    CustomTeamClickListener(CustomTeamViewHolder customTeamViewHolder) {
        this.holder = customTeamViewHolder;
    }

    @Override // com.ixveno.lightlibrary.widget.DebouncedClickListener
    public void onNoDoubleClick(View v) {
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        // Every id other than the audio background lands in this branch. An unmatched id falls
        // through all the else-ifs without effect.
        if (id == null || id.intValue() != R.id.view_audio_bg) {
            if ((id != null && id.intValue() == R.id.iv_user_avatar_left) || (id != null && id.intValue() == R.id.iv_user_avatar_right)) {
                CustomTeamMessageBean.CustomTeamMessageBo message = this.holder.getMessage();
                // The author page opens only when both the message and its author are present.
                StudyDiaryUserBO work = message != null ? message.getAuthor() : null;
                if (work != null) {
                    this.holder.openAuthorPage(work);
                }
            } else if (id != null && id.intValue() == R.id.rl_image_bg) {
                BaseActivity mContext = this.holder.getMContext();
                if (mContext != null) {
                    // Toast text: "You must join the group first to view the image." The video
                    // branch below uses the same wording for video.
                    mContext.showToast("需先加入群组才能查看图片", false);
                }
            } else if (id != null && id.intValue() == R.id.rl_video_bg) {
                BaseActivity mContext = this.holder.getMContext();
                if (mContext != null) {
                    mContext.showToast("需先加入群组才能查看视频", false);
                }
            }
        } else {
            // The holder to play is taken from the view's R.id.viewHolder tag, not from
            // this.holder. A tag of any other type is treated as absent and nothing plays.
            Object tag = v.getTag(R.id.viewHolder);
            if (!(tag instanceof CustomTeamViewHolder)) {
                tag = null;
            }
            CustomTeamViewHolder customTeamViewHolder = (CustomTeamViewHolder) tag;
            if (customTeamViewHolder != null) {
                // The unread indicator hidden here belongs to this.holder, while playback uses the
                // tagged holder.
                View unreadIndicator = this.holder.getUnreadIndicator();
                if (unreadIndicator != null) {
                    unreadIndicator.setVisibility(View.GONE);
                }
                customTeamViewHolder.initPlayAnim();
                BaseAudioControl audioControl = customTeamViewHolder.getAudioControl();
                if (audioControl != null) {
                    // Playback starts after the holder's click delay, with that holder's message
                    // and play listener.
                    audioControl.startPlayAudioDelay(customTeamViewHolder.getCLICK_TO_PLAY_AUDIO_DELAY(), customTeamViewHolder.getMessage(), customTeamViewHolder.getOnPlayListener());
                }
                // getAudioControl returns a TeamAudioControl, so the same object also takes the
                // play-next setting.
                TeamAudioControl teamAudioControl = customTeamViewHolder.getAudioControl();
                if (teamAudioControl != null) {
                    // Auto-play of the next audio is on unless the UI kit options disable it. This
                    // holder's adapter and message are passed so the control can find what
                    // follows.
                    teamAudioControl.setPlayNext(!NimUIKitImpl.getOptions().disableAutoPlayNextAudio, this.holder.getAdapter(), this.holder.getMessage());
                }
            }
        }
    }
}
