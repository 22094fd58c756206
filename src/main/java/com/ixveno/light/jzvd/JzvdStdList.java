/*
 * Video player for list cells built on JzvdStd, where the vlogList flag picks the behaviour of
 * many overrides, so setVlogList has to be called before setUp reads it. In vlog mode setUp
 * applies the shared voiceFlag, turns off sensor fullscreen and installs its own tap listeners.
 * Fullscreen then moves this view into the top activity's decor view and pushes the old parent
 * onto Jzvd.CONTAINER_LIST, which gotoScreenNormal pops to put it back. The voice icon's tag
 * carries the mute state from openVoice and closeVoice to onStatePlaying, which reapplies it
 * whenever playback starts.
 */
package com.ixveno.light.jzvd;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.OnProgressListener;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;

/**
 * List player. When setVlogList(true) was called, it adds voice and report icons, tap listeners
 * and its own fullscreen move; otherwise those icons and the top and bottom bars stay hidden.
 */
public class JzvdStdList extends JzvdStd {

	/**
	 * Set after the base constructor returns and cast to BaseActivity in jzShowToast, so the
	 * player has to be built with a BaseActivity context or showing a toast throws
	 * ClassCastException.
	 */
	Context context;
	/**
	 * Static, so one mute choice is shared by every instance; setUp reads it in vlog mode to pick
	 * openVoice or closeVoice.
	 */
	public static boolean voiceFlag = true;
	public static int currentListPoistion = -1;
	/**
	 * Its tag holds the voice state, "1" for sound on and "2" for muted; onStatePlaying treats any
	 * tag other than "1", including none, as muted.
	 */
	private ImageView voiceIcon;
	private ImageView reportIcon;
	/**
	 * setUp picks listeners and icon visibility from this flag, so changing it after setUp leaves
	 * those choices as they were.
	 */
	private boolean vlogList;
	/**
	 * Gates autoFullscreen; it is false until set, and setUp clears it again in vlog mode.
	 */
	private boolean needAutoFullscreen;
	/**
	 * Set when this player puts its own tap listeners on the surface and the poster.
	 */
	private boolean ownTapListeners;
	/**
	 * Once cleared by a toast, a toast is shown again only while the Wi-Fi tip is unaccepted.
	 */
	private boolean wifiToastAllowed;
	/**
	 * A square or portrait video, which goes fullscreen in portrait.
	 */
	public boolean verticalVideo;
	/**
	 * Set by the adapters: true for feed items, false in the vlog list.
	 */
	public boolean feedItem;
	/**
	 * Optional; onProgress forwards progress and duration to it after the base update and drops
	 * the position.
	 */
	private OnProgressListener onProgressListener;
	@Override
	public int getLayoutId() {
		// The layout must hold iv_voice_player and iv_report_video, because init looks them up and
		// setUp and onStatePlaying call methods on them.
		return com.ixveno.light.R.layout.layout_video_player_vlog;
	}

	public JzvdStdList(Context context) {
		super(context);
		this.context = context;
	}

	public JzvdStdList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void init(Context context) {
		super.init(context);
		voiceIcon = findViewById(com.ixveno.light.R.id.iv_voice_player);
		reportIcon = findViewById(com.ixveno.light.R.id.iv_report_video);
	}

	@Override
	public void setUp(JZDataSource jzDataSource, int screen) {
		super.setUp(jzDataSource, screen);
		// setVideoImageDisplayType is static on Jzvd, so this resets the display type for every
		// player each time this overload runs.
		Jzvd.setVideoImageDisplayType(0);
	}

	@Override
	public void setUp(JZDataSource jzDataSource, int screen, Class mediaInterfaceClass) {
		// The voice state is applied before super.setUp; if no media interface exists yet,
		// openVoice and closeVoice only set the icon tag, and onStatePlaying applies the volume
		// later.
		if (vlogList) {
			if (voiceFlag) {
				openVoice();
			} else {
				closeVoice();
			}
			setNeedAutoFullscreen(false);

			ownTapListeners = true;

			// These replace the click handling the base class set on the surface and the poster,
			// and they are given this player and the new data source.
			this.textureViewContainer.setOnClickListener(new DoubleTapPlayListener(this, jzDataSource));
			thumbImageView.setOnClickListener(new DoubleTapToggleListener(this, jzDataSource));
		} else {
			// Nothing else in this class makes these icons visible again.
			reportIcon.setVisibility(GONE);
			voiceIcon.setVisibility(GONE);
		}
		super.setUp(jzDataSource, screen, mediaInterfaceClass);
	}

	public void setVlogList(boolean vlog) {
		vlogList = vlog;
	}

	public void setNeedAutoFullscreen(boolean needAutoFullscreen) {
		this.needAutoFullscreen = needAutoFullscreen;
	}

	@Override
	public void autoFullscreen(float x) {
		// Sensor-driven fullscreen reaches the base only while the flag is set; in vlog mode setUp
		// has just cleared it.
		if (needAutoFullscreen) {
			super.autoFullscreen(x);
		}
	}

	public void setOnProgressListener(OnProgressListener listener) {
		onProgressListener = listener;
	}

	@Override
	public void onProgress(int progress, long position, long duration) {
		super.onProgress(progress, position, duration);
		if (onProgressListener != null) {
			onProgressListener.onProgress(progress, duration);
		}
	}

	public void reportState() {
	}

	@Override
	public void startVideo() {
		super.startVideo();
	}

	@Override
	public void onClick(View v) {
		// The orientation is chosen before super.onClick so it is in place for any fullscreen
		// switch that click starts; gotoScreenFullscreen reads it, and as a static it stays set
		// for later players until the next fullscreen click.
		if (v.getId() == com.ixveno.light.R.id.fullscreen) {
			// 全屏有两种模式：竖屏和横屏
			if (verticalVideo) {
				Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else {
				Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
			}
		}
		super.onClick(v);
	}

	@Override
	public void setScreenNormal() {
		super.setScreenNormal();
		if (vlogList) {
			// At normal size in vlog mode the button shows the rotate_v_to_h icon and the top bar
			// is hidden; after completion the voice icon is hidden as well.
			fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
			backButton.setVisibility(VISIBLE);
			this.topContainer.setVisibility(GONE);
			batteryTimeLayout.setVisibility(VISIBLE);
			if (this.state == Jzvd.STATE_AUTO_COMPLETE) {
				voiceIcon.setVisibility(GONE);
			}
		}
	}

	@Override
	public void setScreenFullscreen() {
		super.setScreenFullscreen();
		if (vlogList) {
			fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_h_to_v);
			backButton.setVisibility(VISIBLE);
			this.topContainer.setVisibility(VISIBLE);
			batteryTimeLayout.setVisibility(VISIBLE);
		}
	}

	@Override
	public void gotoScreenFullscreen() {
		if (vlogList) {
			// 列表模式下把播放器移到顶层 Activity 的 DecorView 上全屏
			ViewGroup parent = (ViewGroup) getParent();
			// The old parent is pushed onto the static CONTAINER_LIST before the player moves, and
			// gotoScreenNormal pops the last entry to return it, so each push has to be matched by
			// one return trip.
			parent.removeView(this);
			cloneAJzvd(parent);
			Jzvd.CONTAINER_LIST.add(parent);
			// The target is the decor view of BaseApplication's top activity, not of this view's
			// own context, and the same activity receives the status bar, system UI and
			// orientation calls below.
			ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(BaseApplication.app.getTopActivity()).getWindow().getDecorView();
			decorView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			// setScreenFullscreen runs after the view is attached, so the vlog fullscreen bar
			// layout is applied in its new place.
			setScreenFullscreen();
			JZUtils.hideStatusBar(BaseApplication.app.getTopActivity());
			JZUtils.hideSystemUI(BaseApplication.app.getTopActivity());
			JZUtils.setRequestedOrientation(BaseApplication.app.getTopActivity(), Jzvd.FULLSCREEN_ORIENTATION);
		} else {
			super.gotoScreenFullscreen();
		}
		// Runs in both branches so the start button matches the current state after the move.
		updateStartImage();
	}

	@Override
	public void gotoScreenNormal() {
		if (vlogList) {
			// 从 DecorView 移回原来的列表容器
			gobakFullscreenTime = System.currentTimeMillis();
			ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(BaseApplication.app.getTopActivity()).getWindow().getDecorView();
			decorView.removeView(this);
			// Whatever the saved container holds is cleared before the player goes back into it;
			// with an empty CONTAINER_LIST getLast throws NoSuchElementException, so this path
			// needs a prior vlog gotoScreenFullscreen.
			Jzvd.CONTAINER_LIST.getLast().removeAllViews();
			Jzvd.CONTAINER_LIST.getLast().addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
			// The entry is popped only after the player is re-added, so each round trip shrinks
			// the list by the one entry it added.
			Jzvd.CONTAINER_LIST.removeLast();
			setScreenNormal();
			JZUtils.showStatusBar(BaseApplication.app.getTopActivity());
			JZUtils.setRequestedOrientation(BaseApplication.app.getTopActivity(), Jzvd.NORMAL_ORIENTATION);
			JZUtils.showSystemUI(BaseApplication.app.getTopActivity());
		} else {
			super.gotoScreenNormal();
		}
		updateStartImage();
	}

	long lastTime = 0;

	@Override
	public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
		if (vlogList) {
			super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
			// The back button is shown only in fullscreen (SCREEN_FULLSCREEN).
			if (this.screen == Jzvd.SCREEN_FULLSCREEN) {
				backButton.setVisibility(VISIBLE);
			} else {
				backButton.setVisibility(GONE);
			}
		} else {
			// Outside vlog mode the top and bottom arguments are replaced by GONE whatever the
			// caller asked, and the other five pass through unchanged.
			super.setAllControlsVisiblity(GONE, GONE, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
		}
	}

	public void jzShowToast(String str) {
		// wifiToastAllowed is cleared once a toast shows, so a toast allowed only by it appears
		// once. An unaccepted Wi-Fi tip allows it every time.
		if (!Jzvd.WIFI_TIP_DIALOG_SHOWED || wifiToastAllowed) {
			wifiToastAllowed = false;
			((BaseActivity) context).showToast(str, false);
		}
	}

	@Override
	public void onClickUiToggle() {
		// Only preparing (1), playing and pause (5) change the controls; any other state leaves them
		// as they are.
		if (vlogList) {
			// When the bottom bar is hidden, this tap is about to reveal controls, so time,
			// battery and the clarity text from the current data source key are refreshed first;
			// jzDataSource must already be set.
			if (this.bottomContainer.getVisibility() != View.VISIBLE) {
				setSystemTimeAndBattery();
				clarity.setText(this.jzDataSource.getCurrentKey().toString());
			}
			if (this.state == Jzvd.STATE_PREPARING) {
				changeUiToPreparing();
				// Controls count as showing when the bottom bar is visible and so is the start
				// button or the loading spinner; while preparing, the empty branch leaves them as
				// they are, and otherwise only time and battery are refreshed.
				if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {

				} else {
					setSystemTimeAndBattery();
				}
			} else if (this.state == Jzvd.STATE_PLAYING) {
				// For example, a tap while playing with the bottom bar and start button visible
				// calls changeUiToPlayingClear; the next tap finds the bar hidden, refreshes time
				// and clarity, then calls changeUiToPlayingShow.
				if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {
					changeUiToPlayingClear();
				} else {
					changeUiToPlayingShow();
				}
			} else if (this.state == Jzvd.STATE_PAUSE) {
				if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {
					// A paused player with controls showing is also cleared through
					// changeUiToPlayingClear; with them hidden it gets changeUiToPauseShow.
					changeUiToPlayingClear();
				} else {
					changeUiToPauseShow();
				}
			}
		} else {
			super.onClickUiToggle();
		}
	}

	@Override
	public void onVideoSizeChanged(int width, int height) {
		super.onVideoSizeChanged(width, height);
	}

	@Override
	public void onStateAutoComplete() {
		super.onStateAutoComplete();
		if (this.jzDataSource != null) {
			// Zeroing seekToInAdvance and clearing the saved progress for the current URL make the
			// next start play from the beginning rather than from a stored position.
			this.seekToInAdvance = 0;
			Jzvd.clearSavedProgress(context, this.jzDataSource.getCurrentUrl().toString());
		}
		// Any running animation is cancelled first, so a pending fade cannot hide topContainer again
		// after it is forced visible and opaque.
		if (this.topContainer != null) {
			this.topContainer.animate().cancel();
			this.topContainer.setVisibility(VISIBLE);
			this.topContainer.setAlpha(1f);
		}
	}

	public void closeVoice() {
		if (voiceIcon == null) return;
		// Tag "2" records the mute; the volume changes now only if a media interface exists, and
		// onStatePlaying mutes again when playback starts.
		voiceIcon.setTag("2");
		if (this.mediaInterface != null) {
			this.mediaInterface.setVolume(0, 0);
		}
	}

	public void openVoice() {
		if (voiceIcon == null) return;
		voiceIcon.setTag("1");
		if (this.mediaInterface != null) {
			// The current STREAM_MUSIC volume index from AudioManager is passed as the volume of
			// both channels.
			int voiceValue = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			this.mediaInterface.setVolume(voiceValue, voiceValue);
		}
	}

	@Override
	public void onStatePlaying() {
		super.onStatePlaying();
		if (vlogList) {
			if (this.mediaInterface != null) {
				// Reapplied on every start of playback, because setUp may have set the tag before
				// the media interface existed; the tag decides between the stream volume index and
				// silence.
				if ("1".equals(voiceIcon.getTag())) {
					int voiceValue = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
					this.mediaInterface.setVolume(voiceValue, voiceValue);
				} else {
					this.mediaInterface.setVolume(0, 0);
				}
			}
			// In this class the dismiss timer is started on playback only in vlog mode.
			startDismissControlViewTimer();
		}
	}
}
