/*
 * Single video player whose controls follow the video's shape and its playback state. init wires
 * the voice toggle and the tap listeners and tags the voice icon "1", which onStatePlaying reads
 * to play at full volume or muted. onVideoSizeChanged keeps the fullscreen button and sensor
 * fullscreen only for wider-than-tall videos, and it sizes square ones to the screen width.
 * Visibility then flows through setAllControlsVisiblity, which ties the top bar to the bottom bar,
 * and through updateStartImage, the only place that shows the replay background.
 */
package com.ixveno.light.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.RotationUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;

/**
 * Player with a voice toggle and a replay background. Landscape videos can auto-rotate to
 * fullscreen; square and portrait ones cannot.
 */
public class VerticalFullScreenJzvdStd extends JzvdStd {

	/**
	 * Used for the BaseActivity toast cast, the screen width of square videos and the auto-rotate
	 * check.
	 */
	private Context context;
	private ImageView voicePlayerView;
	/**
	 * Shown only by updateStartImage in the completed state, and hidden at the start of every call
	 * to it.
	 */
	private FrameLayout replayBgLayout;
	/**
	 * Starts from the system auto-rotate setting in init and is set again by onVideoSizeChanged
	 * once the shape is known; it is false for square and portrait videos.
	 */
	private boolean needAutoFullscreen;
	/**
	 * Set when this player puts its own tap listeners on the surface and the poster.
	 */
	private boolean ownTapListeners;
	/**
	 * The toast is shown only while the Wi-Fi tip is unaccepted and this is unset.
	 */
	private boolean wifiToastShown;
	/**
	 * Set by the video page when it opens with the controls showing.
	 */
	public boolean controlsShown;

	public VerticalFullScreenJzvdStd(Context context) {
        super(context);
		this.context = context;
    }

    public VerticalFullScreenJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
		this.context = context;
    }

    @Override
    public int getLayoutId() {
        return com.ixveno.light.R.layout.layout_video_player_voice;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Static on Jzvd, so this sets the display type for every player.
        Jzvd.setVideoImageDisplayType(0);
        setNeedAutoFullscreen(RotationUtils.isScreenAutoRotate(context));
        voicePlayerView = findViewById(com.ixveno.light.R.id.iv_voice_player);
        replayBgLayout = findViewById(com.ixveno.light.R.id.replay_bg);
        // Tag "1" means sound on, so onStatePlaying plays the first video with sound.
        voicePlayerView.setTag("1");
        voicePlayerView.setOnClickListener(new VerticalVoiceToggleListener(this));
		
        ownTapListeners = true;
        // These replace the base click handling on the surface and the poster with listeners bound
        // to this player.
        this.textureViewContainer.setOnClickListener(new VerticalControlTapListener(this));
        thumbImageView.setOnClickListener(new VerticalControlClickListener(this));
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        super.setUp(jzDataSource, screen);
        // Each new source resets the fullscreen button to the rotate_v_to_h icon.
        fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
    }

    /**
     * wifiToastShown is never cleared in this class, so each player shows at most one toast;
     * context must be a BaseActivity or the cast throws.
     */
    public void jzShowToast(String str) {
		if (!Jzvd.WIFI_TIP_DIALOG_SHOWED && !wifiToastShown) {
			wifiToastShown = true;
			((BaseActivity) context).showToast(str,false);
		}
    }

    public void setNeedAutoFullscreen(boolean needAutoFullscreen) {
        this.needAutoFullscreen = needAutoFullscreen;
    }

    @Override
    public void autoFullscreen(float x) {
        // Sensor fullscreen reaches the base only while the flag is set.
        if (needAutoFullscreen) {
            super.autoFullscreen(x);
        }
    }

    @Override
    public void onClick(View v) {
    	// 对讲浮窗显示时不响应点击
	    if(BaseApplication.isIntercomFloating()){

	    	// Returning before super.onClick drops every click that reaches this method while the
	    	// float is showing, not only fullscreen ones.
	    	return;
		}
        super.onClick(v);
    }

    @Override
    public void onClickUiToggle() {
        Log.e("FullScreenJzvdStd", "onClickUiToggle()===============");
        // Only preparing (1), playing and pause (5) change the controls; any other state leaves them
        // as they are.
        if (this.bottomContainer.getVisibility() != View.VISIBLE) {
            setSystemTimeAndBattery();
            // Needs a data source from setUp, since its current key supplies the clarity text
            // shown with the revealed controls.
            clarity.setText(this.jzDataSource.getCurrentKey().toString());
        }
        if (this.state == Jzvd.STATE_PREPARING) {
            changeUiToPreparing();
            if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {

            } else {
                setSystemTimeAndBattery();
            }
        } else if (this.state == Jzvd.STATE_PLAYING) {
            // Controls count as showing when the bottom bar is visible and so is the start button
            // or the spinner; a tap while playing clears them, and the next tap shows them again.
            if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (this.state == Jzvd.STATE_PAUSE) {
            if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {
                changeUiToPlayingClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    // 退出全屏，回到原容器
    @Override
    public void gotoScreenNormal() {
        // Expects the player to sit in the decor view of this view's own activity, with its old
        // container last in CONTAINER_LIST; that entry is cleared, gets the player back and is
        // popped, and an empty list makes getLast throw.
        gobakFullscreenTime = System.currentTimeMillis();
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vg.removeView(this);
        Jzvd.CONTAINER_LIST.getLast().removeAllViews();
        Jzvd.CONTAINER_LIST.getLast().addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        Jzvd.CONTAINER_LIST.removeLast();
        setScreenNormal();
        JZUtils.setRequestedOrientation(getContext(), Jzvd.NORMAL_ORIENTATION);
        JZUtils.showSystemUI(getContext());
    }

	@Override
	public void onVideoSizeChanged(int width, int height) {
		// For example, 1920 by 1080 is wider than tall, so the button stays and sensor fullscreen
		// follows the auto-rotate setting; 1080 by 1920 or 720 by 720 hides the button and turns
		// sensor fullscreen off.
		if(width > height){
			fullscreenButton.setVisibility(View.VISIBLE);
			setNeedAutoFullscreen(RotationUtils.isScreenAutoRotate(context));
			super.onVideoSizeChanged(width, height);
		}else{
			if(width == height){
				// A square video sizes both textureViewContainer and thumbImageView to a square of the
				// screen width, for example 1080 by 1080 on a 1080-pixel-wide screen.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.textureViewContainer.getLayoutParams();
				// The casts need both views to sit in a RelativeLayout; their parameters are
				// changed in place before the base call.
				lp.width = ScreenUtils.getWidth(context);
				lp.height = lp.width;
				RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) thumbImageView.getLayoutParams();
				llp.width = ScreenUtils.getWidth(context);
				llp.height = llp.width;

			}
			super.onVideoSizeChanged(width, height);
			// For square and portrait videos the button is hidden and sensor fullscreen is
			// disabled after the base call.
			fullscreenButton.setVisibility(View.GONE);
			setNeedAutoFullscreen(false);
		}
	}

    // 除初始和出错状态外，投递隐藏控制栏的任务
    @Override
    public void dissmissControlView() {
        if (this.state != Jzvd.STATE_NORMAL
                && this.state != Jzvd.STATE_ERROR) {
            // post queues HideControlsTask on this view's UI thread, so the hide runs after this
            // call returns.
            post(new HideControlsTask(this));
        }
    }

    // 顶部栏跟随底部栏显示，底部进度条始终隐藏
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        // For example, a call with top GONE and bottom VISIBLE shows both bars, since topCon is
        // never read.
        super.setAllControlsVisiblity(bottomCon, bottomCon, startBtn, loadingPro, thumbImg, View.GONE, retryLayout);
    }

    @Override
    public void changeUiToNormal() {
        // Only SCREEN_NORMAL and SCREEN_FULLSCREEN act; any other value leaves the controls unchanged.
        switch (this.screen) {
            case Jzvd.SCREEN_NORMAL:
            case Jzvd.SCREEN_FULLSCREEN:
                // All controls are first shown, with the spinner and retry layout invisible and
                // the bottom progress forced GONE by the override; outside preparing and playing
                // the bottom bar is then hidden, and the top bar stays visible.
                setAllControlsVisiblity(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
                if (this.state != Jzvd.STATE_PREPARING && this.state != Jzvd.STATE_PLAYING) {
                    this.bottomContainer.setVisibility(View.GONE);
                }
                // Runs last so the start icon and the replay background match the state.
                updateStartImage();
                break;
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // The voice icon is hidden once playback completes; onStatePlaying shows it again.
        voicePlayerView.setVisibility(View.GONE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
	    // The voice icon is shown first and hidden again after completion, so the order of these
	    // two steps matters.
	    voicePlayerView.setVisibility(View.VISIBLE);
	    fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
	    backButton.setVisibility(View.VISIBLE);
	    this.topContainer.setVisibility(View.VISIBLE);
	    batteryTimeLayout.setVisibility(View.VISIBLE);
	    if (this.state == Jzvd.STATE_AUTO_COMPLETE) {
		    voicePlayerView.setVisibility(View.GONE);
	    }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
	    voicePlayerView.setVisibility(View.VISIBLE);
	    fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_h_to_v);
	    backButton.setVisibility(View.VISIBLE);
	    this.topContainer.setVisibility(View.VISIBLE);
	    // Unlike normal size, fullscreen also forces the bottom bar visible.
	    this.bottomContainer.setVisibility(View.VISIBLE);
	    batteryTimeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Tag "1" sets full volume on both channels; any other tag, including none, mutes.
        if ("1".equals(voicePlayerView.getTag())) {
            this.mediaInterface.setVolume(1,1);
        } else {
            this.mediaInterface.setVolume(0, 0);
        }
        voicePlayerView.setVisibility(View.VISIBLE);
        // The dismiss timer is restarted each time playback starts.
        startDismissControlViewTimer();
    }

	@Override
	public void updateStartImage() {
		// The replay background is hidden first and shown again only in the branch where state is STATE_AUTO_COMPLETE.
		replayBgLayout.setVisibility(GONE);
		// Playing shows the pause icon; error hides the start button but keeps its space; any
		// state not listed shows the play icon and leaves the start button's visibility as it was.
		if (this.state == Jzvd.STATE_PLAYING) {
			this.startButton.setVisibility(VISIBLE);
			this.startButton.setImageResource(com.ixveno.light.R.drawable.jz_video_pause_full);
			replayTextView.setVisibility(GONE);
		} else if (this.state == Jzvd.STATE_ERROR) {
			this.startButton.setVisibility(INVISIBLE);
			replayTextView.setVisibility(GONE);
		} else if (this.state == Jzvd.STATE_AUTO_COMPLETE) {
			// Completion shows the replay background and the replay icon, and hides both bars and
			// the bottom progress bar.
			replayBgLayout.setVisibility(VISIBLE);
			this.startButton.setVisibility(VISIBLE);
			this.startButton.setImageResource(com.ixveno.light.R.drawable.icon_click_replay);
			replayTextView.setVisibility(VISIBLE);
			this.bottomContainer.setVisibility(GONE);
			this.topContainer.setVisibility(GONE);
			bottomProgressBar.setVisibility(GONE);
		} else {
			this.startButton.setImageResource(com.ixveno.light.R.drawable.jz_video_play_full);
			replayTextView.setVisibility(GONE);
		}
	}
}
