package com.ixveno.light.vlog.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ixveno.light.R;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Preview player that reports play and pause changes to OnStateChangeListener and keeps only the
 * start button and poster visible.
 */
public class VideoPreviewView extends JzvdStd {

    private OnStateChangeListener stateListener;

    public VideoPreviewView(Context context) {
        super(context);
        // Image display type 0 is set only by this constructor; the XML constructor keeps the base
        // setting.
        setVideoImageDisplayType(0);
        // Tapping anywhere on the view toggles play and pause, but only while playing.
        setOnClickListener(v -> {
            if (this.state == Jzvd.STATE_PLAYING) {
                goOnPlayOnPause();
            }
        });
    }

    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        SAVE_PROGRESS = false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Clicks on surface_container toggle play and pause under the same playing rule, after the
        // base class has handled the click.
        if (i == R.id.surface_container) {
            if (this.state == Jzvd.STATE_PLAYING) {
                goOnPlayOnPause();
            }
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The listener may be null; completion and pause both report playing = false.
        if (stateListener != null) {
            stateListener.onChanged(false);
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (stateListener != null) {
            stateListener.onChanged(false);
        }

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (stateListener != null) {
            stateListener.onChanged(true);
        }
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // Only startBtn and posterImg pass through; the other controls are forced to GONE.
        super.setAllControlsVisiblity(
                View.GONE,
                View.GONE,
                startBtn,
                View.GONE,
                posterImg,
                View.GONE,
                View.GONE
        );
    }

    @Override
    public void dissmissControlView() {

    }

    @Override
    public void updateStartImage() {
        // When state equals 6, the loading bar and replay text are hidden and the start button shows
        // the click-to-play image; other states keep the base behaviour.
        if (this.state == Jzvd.STATE_AUTO_COMPLETE) {
            this.loadingProgressBar.setVisibility(View.GONE);
            this.startButton.setVisibility(View.VISIBLE);
            this.startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(View.GONE);
        } else {
            super.updateStartImage();
        }
    }

    /**
     * 设置状态变化监听
     *
     * @param stateChangeListener
     */
    public void setOnStateListener(OnStateChangeListener stateChangeListener) {
        // Replaces any earlier listener; null stops notifications.
        this.stateListener = stateChangeListener;
    }

    public interface OnStateChangeListener {
        void onChanged(boolean playing);
    }
}
