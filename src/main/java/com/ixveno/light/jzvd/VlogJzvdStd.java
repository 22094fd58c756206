/*
 * Adapts JzvdStd for vlog playback with its own layout, a voice button whose tag carries the mute
 * state, a replay overlay, optional auto fullscreen, and callbacks for progress, pause-button
 * clicks and orientation changes. init wires VlogVoiceToggleListener and two tap listeners that
 * share lastClickTime. Going fullscreen detaches the view, calls cloneAJzvd on the old parent,
 * pushes that parent on CONTAINER_LIST and attaches to the activity's decor view; gotoScreenNormal
 * pops the parent and reattaches. startVideo and onClick do nothing while
 * BaseApplication.isIntercomFloating() is true, and screen changes show or hide LiveFloatWindow.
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
import cn.jzvd.OnPauseButtonClickListener;
import cn.jzvd.OnProgressListener;

import com.ixveno.light.studyroom.widget.LiveFloatWindow;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;

public class VlogJzvdStd extends JzvdStd {

    private ImageView backButton;
    private ImageView voiceButton;
    private ImageView reportButton;
    private FrameLayout replayLayout;
    /**
     * Kept for ScreenUtils.getWidth and for jzShowToast, which casts it to BaseActivity, so that
     * toast needs the player to be created with such a context.
     */
    private Context context;
    /**
     * Separate from the inherited fullscreenButton; code that changes the rotate icon casts this
     * to Jzvd to reach the inherited field instead.
     */
    private View fullscreenButton;
    /**
     * Gates autoFullscreen; init sets it to false, so auto fullscreen stays off until
     * setNeedAutoFullscreen(true) is called.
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
    private OnProgressListener onProgressListener;
    /**
     * Package-private so both tap listeners can notify it when a double tap resumes playback.
     */
    OnPauseButtonClickListener onPauseButtonClickListener;

    public VlogJzvdStd(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Acts on the view found in init; before init this field is null.
     */
    public void cancelFullScreenButton() {
        fullscreenButton.setVisibility(View.GONE);
    }

    @Override
    public void gotoScreenFullscreen() {
        ViewGroup vg = (ViewGroup) getParent();
        // The view leaves its parent before being added to the decor view, since an Android view
        // can have only one parent at a time.
        vg.removeView(this);
        cloneAJzvd(vg);
        // The old parent is pushed here and popped in gotoScreenNormal, so the two calls must
        // alternate.
        CONTAINER_LIST.add(vg);
        vg = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vg.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setScreenFullscreen();

        JZUtils.hideStatusBar(getContext());
        JZUtils.hideSystemUI(getContext());
        JZUtils.setRequestedOrientation(getContext(), FULLSCREEN_ORIENTATION);

        updateStartImage();

        // The orientation listener is optional and is notified only after the screen change is
        // done.
        if (orientationListener != null) {
            orientationListener.change();
        }
    }

    @Override
    public void gotoScreenNormal() {
        gobakFullscreenTime = System.currentTimeMillis();
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView();
        vg.removeView(this);
        // Assumes an earlier gotoScreenFullscreen pushed a container; the last one is cleared and
        // receives this view again before it is popped.
        CONTAINER_LIST.getLast().removeAllViews();
        CONTAINER_LIST.getLast().addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        CONTAINER_LIST.removeLast();
        setScreenNormal();
        JZUtils.showStatusBar(getContext());
        JZUtils.setRequestedOrientation(getContext(), NORMAL_ORIENTATION);
        JZUtils.showSystemUI(getContext());
        updateStartImage();
        if (orientationListener != null) {
            orientationListener.change();
        }

    }

    public void setNeedAutoFullscreen(boolean needAutoFullscreen) {
        this.needAutoFullscreen = needAutoFullscreen;
    }

    @Override
    public void autoFullscreen(float x) {
        if (needAutoFullscreen) {
            super.autoFullscreen(x);
        }
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    /**
     * Calls super first, then forwards progress and duration to the optional listener; position is
     * not passed on.
     */
    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (onProgressListener != null) {
            onProgressListener.onProgress(progress, duration);
        }
    }

    public void setOnPauseButtonClickListener(OnPauseButtonClickListener listener) {
        onPauseButtonClickListener = listener;
    }

    public void setScreenOrientationChange(OrientationChangeListener listener) {
        orientationListener = listener;
    }

    private OrientationChangeListener orientationListener;

    public interface OrientationChangeListener {
        void change();
    }

    public VlogJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Only this constructor sets CENTER_CROP on the poster.
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public int getLayoutId() {
        return com.ixveno.light.R.layout.layout_video_player_vlog;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        backButton = findViewById(com.ixveno.light.R.id.back);
        voiceButton = findViewById(com.ixveno.light.R.id.iv_voice_player);
        reportButton = findViewById(com.ixveno.light.R.id.iv_report_video);
        replayLayout = findViewById(com.ixveno.light.R.id.replay_bg);
        fullscreenButton = findViewById(com.ixveno.light.R.id.fullscreen);
        // Tag "1" means sound on; VlogVoiceToggleListener flips it and onStatePlaying applies it.
        voiceButton.setTag("1");
        voiceButton.setOnClickListener(new VlogVoiceToggleListener(this));
        setNeedAutoFullscreen(false);
        ownTapListeners = true;
        // Set after super.init, these replace any click listener it put on the surface and poster;
        // both listeners read and write lastClickTime.
        this.textureViewContainer.setOnClickListener(new VlogDoubleTapListener(this));
        thumbImageView.setOnClickListener(new VlogPlayPauseListener(this));
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        voiceButton.setVisibility(GONE);
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        voiceButton.setVisibility(View.VISIBLE);
        ((Jzvd) this).fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
        backButton.setVisibility(View.VISIBLE);
        this.topContainer.setVisibility(GONE);
        // In normal screen the top bar is hidden, while setScreenFullscreen shows it.
        batteryTimeLayout.setVisibility(VISIBLE);
        // The voice button made visible above stays hidden in STATE_AUTO_COMPLETE, matching
        // onStateAutoComplete.
        if (this.state == Jzvd.STATE_AUTO_COMPLETE) {
            voiceButton.setVisibility(GONE);
        }
        // The live float window is shown in normal screen and hidden in fullscreen.
        LiveFloatWindow.getInstance().show();
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        voiceButton.setVisibility(View.VISIBLE);
        ((Jzvd) this).fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_h_to_v);
        backButton.setVisibility(VISIBLE);
        this.topContainer.setVisibility(VISIBLE);
        batteryTimeLayout.setVisibility(VISIBLE);
        LiveFloatWindow.getInstance().hide();
    }

    /**
     * Shared by the surface and poster tap listeners; starting at 0 makes the first tap a single
     * tap, since the gap from 0 far exceeds 300 ms.
     */
    long lastClickTime = 0;

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro
            , int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn
                , loadingPro, thumbImg, bottomPro, retryLayout);
        // The back button follows the screen (shown in fullscreen), whatever the arguments
        // asked for.
        if (this.screen == Jzvd.SCREEN_FULLSCREEN) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(GONE);
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (this.mediaInterface != null) {
            // Each start of playback reapplies the mute state from the voice button's tag, so an
            // earlier choice carries over; with no mediaInterface the volume and button are left
            // untouched.
            if ("1".equals(voiceButton.getTag())) {
                this.mediaInterface.setVolume(1, 1);
            } else {
                this.mediaInterface.setVolume(0, 0);
            }
            voiceButton.setVisibility(View.VISIBLE);
        }
        startDismissControlViewTimer();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void updateStartImage() {
        // replayLayout is hidden on every call and shown again only in the STATE_AUTO_COMPLETE branch.
        replayLayout.setVisibility(GONE);
        if (this.state == Jzvd.STATE_PLAYING) {
            this.startButton.setVisibility(VISIBLE);
            this.startButton.setImageResource(com.ixveno.light.R.drawable.jz_video_pause_full);
            replayTextView.setVisibility(GONE);
        } else if (this.state == Jzvd.STATE_ERROR) {
            this.startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
        } else if (this.state == Jzvd.STATE_AUTO_COMPLETE) {
            replayLayout.setVisibility(VISIBLE);
            this.startButton.setVisibility(VISIBLE);
            this.startButton.setImageResource(com.ixveno.light.R.drawable.icon_click_replay);
            replayTextView.setVisibility(VISIBLE);
            // On completion the bars and bottom progress bar are hidden, leaving the replay
            // layout, start button and replay text.
            this.bottomContainer.setVisibility(GONE);
            this.topContainer.setVisibility(GONE);
            bottomProgressBar.setVisibility(GONE);
        } else {
            // Other states, such as STATE_PAUSE, get the play icon but keep the start button's
            // visibility as it was.
            this.startButton.setImageResource(com.ixveno.light.R.drawable.jz_video_play_full);
            replayTextView.setVisibility(GONE);
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // For example, 1920 x 1080 goes straight to super, 1080 x 1920 only to super, and 720 x
        // 720 is first resized to a screen-wide square.
        if (width > height) {
            super.onVideoSizeChanged(width, height);
        } else {
            if (width == height) {
                //视频视屏比例1：1
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.textureViewContainer.getLayoutParams();
                // Both textureViewContainer and thumbImageView become a square as wide as the screen,
                // for example 1080 x 1080 on a screen 1080 pixels wide.
                lp.width = ScreenUtils.getWidth(context);
                lp.height = lp.width;

                RelativeLayout.LayoutParams lp_front = (RelativeLayout.LayoutParams) thumbImageView.getLayoutParams();
                lp_front.width = ScreenUtils.getWidth(context);
                lp_front.height = lp_front.width;
            }
            super.onVideoSizeChanged(width, height);
        }
    }

    @Override
    public void startVideo() {
        // Blocking here also covers the tap listeners, which start playback through this method.
        if (BaseApplication.isIntercomFloating()) {
            return;
        }
        super.startVideo();
    }

    @Override
    public void onClickUiToggle() {
        Log.e("FullScreenJzvdStd", "onClickUiToggle()===============");
        // Time, battery and clarity text are refreshed only when the bottom bar is hidden, that
        // is, about to be shown; getCurrentKey needs a data source from setUp.
        if (this.bottomContainer.getVisibility() != VISIBLE) {
            setSystemTimeAndBattery();
            clarity.setText(this.jzDataSource.getCurrentKey().toString());
        }

        // States other than preparing, playing and pause change nothing here beyond that refresh.
        if (this.state == Jzvd.STATE_PREPARING) {
            changeUiToPreparing();
            // && binds tighter than ||, so this is true when bottomContainer is not visible, or when
            // neither startButton nor the loading bar is visible.
            if (this.bottomContainer.getVisibility() != VISIBLE || this.startButton.getVisibility() != VISIBLE && this.loadingProgressBar.getVisibility() != VISIBLE) {
                setSystemTimeAndBattery();
            }
        } else if (this.state == Jzvd.STATE_PLAYING) {
            // For example, with the bottom bar and start button both visible the condition is
            // false and the controls are cleared; with the bottom bar hidden they are shown.
            if (this.bottomContainer.getVisibility() != VISIBLE || this.startButton.getVisibility() != VISIBLE && this.loadingProgressBar.getVisibility() != VISIBLE) {
                changeUiToPlayingShow();
            } else {
                changeUiToPlayingClear();
            }
        } else if (this.state == Jzvd.STATE_PAUSE) {
            if (this.bottomContainer.getVisibility() != VISIBLE || this.startButton.getVisibility() != VISIBLE && this.loadingProgressBar.getVisibility() != VISIBLE) {
                changeUiToPauseShow();
            } else {
                changeUiToPlayingClear();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks routed here are ignored while the intercom floats, before super.onClick runs.
        if (BaseApplication.isIntercomFloating()) {
            return;
        }

        super.onClick(v);
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void showReport(int visible) {
        reportButton.setVisibility(visible);
    }

    public void jzShowToast(String fl) {
        // The toast appears at most once per player and never once the global Wi-Fi tip dialog has
        // been shown.
        if (!Jzvd.WIFI_TIP_DIALOG_SHOWED && !wifiToastShown) {
            wifiToastShown = true;
            ((BaseActivity) context).showToast(fl, false);
        }
    }

    @Override
    public void setUp(JZDataSource jzDataSource, int screen) {
        // After super.setUp, the inherited fullscreen button gets the same icon that
        // setScreenNormal uses.
        super.setUp(jzDataSource, screen);
        ((Jzvd) this).fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
    }

}
