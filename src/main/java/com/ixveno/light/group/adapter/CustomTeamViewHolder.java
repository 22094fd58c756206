/*
 * Binds the voice-message part of a non-member chat row and drives its blinking playback
 * animation. setAudioMessage must run before play, stop, initPlayAnim or getDurationLabel, because
 * it caches the duration label, unread dot and animation view that those members use. Until then
 * those fields are null. Playback state comes from a TeamAudioControl looked up through mContext
 * on each call, so setMContext should be called before binding.
 */
package com.ixveno.light.group.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.group.audio.TeamAudioControl;
import com.ixveno.light.group.bean.CustomTeamMessageBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

/**
 * Row of the chat record shown to non-members. Besides the common views it plays voice messages:
 * the bubble starts playback, the duration label counts the playing position and the animation
 * blinks while a clip plays.
 */
public class CustomTeamViewHolder extends BaseViewHolder {
    private static final long CLICK_TO_PLAY_AUDIO_DELAY = 500L;

    private BaseActivity mContext;
    private BaseQuickAdapter adapter;
    private CustomTeamMessageBean.CustomTeamMessageBo message;
    /**
     * Both listeners are built with this holder at construction, one pair per holder, before any
     * views are cached.
     */
    private final CustomTeamClickListener noDoubleClickListener = new CustomTeamClickListener(this);
    private final CustomTeamAudioListener onPlayListener = new CustomTeamAudioListener(this);
    private TextView durationLabel;
    private View unreadIndicator;
    private ImageView animationView;

    public CustomTeamViewHolder(View view) {
        super(view);
    }

    public BaseActivity getMContext() {
        return mContext;
    }

    public void setMContext(BaseActivity mContext) {
        this.mContext = mContext;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public CustomTeamMessageBean.CustomTeamMessageBo getMessage() {
        return message;
    }

    public void setMessage(CustomTeamMessageBean.CustomTeamMessageBo message) {
        this.message = message;
    }

    public CustomTeamClickListener getNoDoubleClickListener() {
        return noDoubleClickListener;
    }

    public CustomTeamAudioListener getOnPlayListener() {
        return onPlayListener;
    }

    public long getCLICK_TO_PLAY_AUDIO_DELAY() {
        return CLICK_TO_PLAY_AUDIO_DELAY;
    }

    /**
     * The control is fetched again on every call with the current mContext rather than kept in a
     * field.
     */
    public TeamAudioControl getAudioControl() {
        return TeamAudioControl.getInstance(mContext);
    }

    public TextView getDurationLabel() {
        return durationLabel;
    }

    public View getUnreadIndicator() {
        return unreadIndicator;
    }

    public void setAudioMessage(CustomTeamViewHolder helper, CustomTeamMessageBean.CustomTeamMessageBo bo) {
        View audioView = helper.getView(R.id.view_audio_bg);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) audioView.getLayoutParams();
        // A bias of 1.0 pins your own bubble to the right edge of the constraint space, and 0.0
        // pins a received one to the left.
        if (bo.isMyMessage()) {
            audioView.setBackgroundResource(R.drawable.nim_message_item_right_selector);
            layoutParams.horizontalBias = 1.0f;
        } else {
            audioView.setBackgroundResource(R.drawable.nim_message_item_left_selector);
            layoutParams.horizontalBias = 0.0f;
        }
        // The tag lets the click path get back to this holder from the clicked bubble view.
        audioView.setTag(R.id.viewHolder, helper);
        audioView.setOnClickListener(noDoubleClickListener);
        durationLabel = helper.getView(R.id.tv_audio_duration_team);
        unreadIndicator = helper.getView(R.id.iv_audio_unread_indicator_team);
        animationView = helper.getView(R.id.iv_audio_animation_team);
        CustomTeamMessageBean.CustomVoiceBO voice = bo.getVoice();
        // The dot shows only for a received clip that exists and is not yet read. Your own clips
        // and rows without a voice never show it.
        boolean unread = voice != null && !voice.isMyMessage() && !voice.isMessageRead();
        unreadIndicator.setVisibility(unread ? View.VISIBLE : View.GONE);
        // A row without a voice shows 0".
        updateTime(durationLabel, voice != null ? voice.getLength() : 0L);
        // A recycled row may show the clip that is playing now.
        if (bo.equals(getAudioControl().getPlayingAudio())) {
            play();
        } else {
            // Stopping clears any blink left on a recycled view from an earlier binding.
            stop();
        }
    }

    public void initPlayAnim() {
        // Clearing and then setting alpha to 1.0 leaves the icon fully opaque, whatever the
        // interrupted blink was showing.
        animationView.clearAnimation();
        animationView.setAlpha(1.0f);
    }

    public void play() {
        Animation blink = new AlphaAnimation(1.0f, 0.3f);
        // Each fade from 1.0 to 0.3 takes 400 ms and then reverses, so one full blink lasts 800
        // ms. It repeats until stop or initPlayAnim clears it.
        blink.setDuration(400L);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        animationView.startAnimation(blink);
    }

    public void stop() {
        animationView.clearAnimation();
    }

    /**
     * Shows a length in milliseconds as whole seconds, e.g. 12400 as 12".
     */
    public void updateTime(TextView label, long millis) {
        // Adding 500 before the integer division rounds to the nearest second. For example, 12500
        // gives 13000 / 1000 = 13, and 499 gives 0.
        label.setText((millis + 500L) / 1000L + "\"");
    }

    public void openAuthorPage(StudyDiaryUserBO author) {
        HashMap<String, Object> params = new HashMap<>();
        // The author's id goes under the USER_ID key, and the home-page route is opened from
        // mContext.
        params.put("USER_ID", author.getId());
        RouterUtils.open(mContext, "ACTIVITY_USER_HOME_PAGE_NEW", params);
    }
}
