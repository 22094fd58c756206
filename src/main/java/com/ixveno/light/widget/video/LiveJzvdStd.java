/*
 * A JzvdStd player for live streams, with a replay mode chosen by repeatsLive that shows time and
 * progress views and keeps the library dismiss timer. startVideo checks the source, the ended flag
 * and the network, shows the mobile-data toast once, builds the media interface by reflection and
 * enters preparing. Errors and completion show liveErrorLayout, whose text restarts playback
 * through LiveErrorClickListener, while playImage toggles playback through LivePlayClickListener.
 * Fullscreen moves this view into the top activity's decor view and back, keeping the old parent
 * on CONTAINER_LIST, and several library-wide flags such as WIFI_TIP_DIALOG_SHOWED and
 * SAVE_PROGRESS are shared with other players.
 */
package com.ixveno.light.widget.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;
import cn.jzvd.PlayerUtils;

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Timer;

public class LiveJzvdStd extends JzvdStd {
    private ImageView playImage, shareImage;
    /**
     * In replay mode the time views, progress bar and start button follow the requested
     * visibility, and the library dismiss timer is used. In live-only mode those views stay hidden
     * and the controls use a fixed 4000 ms timer.
     */
    private boolean repeatsLive = false;
    /**
     * Once this is set through setmIsLiveEnd, startVideo returns at once, so play and retry taps
     * have no effect.
     */
    private boolean liveEnded = false;
    /**
     * Play image side in pixels, applied by setScreenNormal and setScreenFullscreen. The loading
     * sizes below come from dimension resources.
     */
    private int normalPlayButtonSize = (int) ScreenUtils.dp2px(15.0F);
    private int fullscreenPlayButtonSize = (int) ScreenUtils.dp2px(18.0F);
    private int normalLoadingButtonSize = (int) getResources().getDimension(com.ixveno.light.R.dimen.jz_loading_button_w_h_normal);
    private int fullscreenLoadingButtonSize = (int) getResources().getDimension(com.ixveno.light.R.dimen.jz_loading_button_w_h_fullscreen);
    /**
     * Shown by onError and onAutoCompletion, and hidden again by startVideo and showNetErrorView.
     * Its text view restarts playback.
     */
    public LinearLayout liveErrorLayout;
    public TextView liveErrorText;
    public TextView liveErrorTitle;
    /**
     * The warning hint, hidden by every setAllControlsVisiblity call and at each startVideo.
     */
    private View warnHintLayout;
    /**
     * Cleared when the controls hide.
     */
    private boolean controlsShown;
    /**
     * The toast is shown only while the Wi-Fi tip is unaccepted and this is unset.
     */
    private boolean wifiToastShown;
    /**
     * Cleared once the Wi-Fi tip is settled for this start.
     */
    private boolean wifiTipPending;
    private boolean live;


    public LiveJzvdStd(Context context) {
        super(context);
    }

    public LiveJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return com.ixveno.light.R.layout.std_live;
    }

    @Override
    public void changeUiToNormal() {
        // Controls are rebuilt only on the normal or fullscreen screen. Any other value leaves them
        // as they are.
        switch (this.screen) {
            case Jzvd.SCREEN_NORMAL:
            case Jzvd.SCREEN_FULLSCREEN:
                // Top and bottom bars end up hidden. The start button is shown in replay mode and
                // kept hidden in live-only mode.
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void dissmissControlView() {
        int state = this.state;
        // Auto-hide is skipped when normal, paused, completed or in error. The hiding is posted, so
        // it runs on the UI thread after the current event finishes.
        if (state != Jzvd.STATE_NORMAL
                && state != Jzvd.STATE_ERROR
                && state != Jzvd.STATE_AUTO_COMPLETE
                && state != Jzvd.STATE_PAUSE) {
            post(new Runnable() {
                @Override
                public void run() {
                    controlsShown = false;
                    PlayerUtils.viewVisibilityAlpha(titleTextView,INVISIBLE);
                    PlayerUtils.viewVisibilityAlpha(shareImage,INVISIBLE);

                    LiveJzvdStd.this.startButton.setVisibility(INVISIBLE);
                    PlayerUtils.viewVisibilityAlpha(LiveJzvdStd.this.startButton,INVISIBLE);
                    PlayerUtils.viewVisibilityAlpha(LiveJzvdStd.this.bottomContainer,INVISIBLE);

                    // The clarity popup is closed too, so it does not stay over the hidden bar.
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void gotoScreenFullscreen() {
        // The old parent is given to cloneAJzvd and then pushed onto CONTAINER_LIST, so
        // gotoScreenNormal can clear it and put this view back. Each call must be matched by one
        // gotoScreenNormal.
        ViewGroup vg = (ViewGroup) getParent();
        vg.removeView(this);
        cloneAJzvd(vg);
        CONTAINER_LIST.add(vg);
        // Fullscreen uses the decor view of BaseApplication's top activity rather than this view's
        // context, so a top activity must exist.
        ViewGroup vg2 = (ViewGroup) JZUtils.scanForActivity(BaseApplication.app.getTopActivity()).getWindow().getDecorView();
        vg2.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setScreenFullscreen();
        JZUtils.hideStatusBar(BaseApplication.app.getTopActivity());
        JZUtils.hideSystemUI(BaseApplication.app.getTopActivity());
        JZUtils.setRequestedOrientation(BaseApplication.app.getTopActivity(), FULLSCREEN_ORIENTATION);
        updateStartImage();
    }

    @Override
    public void gotoScreenNormal() {
        gobakFullscreenTime = System.currentTimeMillis();
        // Pops the most recent parent: it is emptied of any views left in it, and this view is
        // re-added at full size. With an empty CONTAINER_LIST, getLast throws.
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(BaseApplication.app.getTopActivity()).getWindow().getDecorView();
        vg.removeView(this);
        CONTAINER_LIST.getLast().removeAllViews();
        CONTAINER_LIST.getLast().addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        CONTAINER_LIST.removeLast();
        setScreenNormal();
        JZUtils.showStatusBar(BaseApplication.app.getTopActivity());
        JZUtils.setRequestedOrientation(BaseApplication.app.getTopActivity(), NORMAL_ORIENTATION);
        JZUtils.showSystemUI(BaseApplication.app.getTopActivity());
        updateStartImage();
    }

    @Override
    public void init(Context context) {
        // The lookups below expect these ids in the std_live layout returned by getLayoutId.
        super.init(context);
        playImage = (ImageView) findViewById(com.ixveno.light.R.id.live_play);
        shareImage = findViewById(com.ixveno.light.R.id.iv_share_live);
        liveErrorLayout = findViewById(com.ixveno.light.R.id.ll_live_loading_error);
        liveErrorText = findViewById(com.ixveno.light.R.id.tv_live_loading_error);
        liveErrorTitle = findViewById(com.ixveno.light.R.id.tv_live_err_title);
        warnHintLayout = findViewById(com.ixveno.light.R.id.ll_gsm_view);

        // Replay mode shows the time and progress views and hides the big play image. Live-only
        // mode does the reverse.
        if (repeatsLive){
            currentTimeTextView.setVisibility(VISIBLE);
            this.totalTimeTextView.setVisibility(VISIBLE);
            this.progressBar.setVisibility(VISIBLE);
            playImage.setVisibility(GONE);
        }
        else {
            currentTimeTextView.setVisibility(INVISIBLE);
            this.totalTimeTextView.setVisibility(INVISIBLE);
            this.progressBar.setVisibility(INVISIBLE);
            playImage.setVisibility(VISIBLE);
        }

        fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
        playImage.setOnClickListener(new LivePlayClickListener(this));
        liveErrorText.setOnClickListener(new LiveErrorClickListener(this));
    }

    /**
     * The player's context must be a BaseActivity, because it is cast before showing the toast.
     * wifiToastShown is per instance, so each player shows the toast at most once.
     */
    public void jzShowToast(String context) {
        if (!Jzvd.WIFI_TIP_DIALOG_SHOWED) {
            if (!wifiToastShown) {
                wifiToastShown = true;
                ((BaseActivity) getContext()).showToast(context, false);
            }
        }
    }

    @Override
    public void onAutoCompletion() {
        // Completion is handled here without super: the texture view is removed, the saved surface
        // is cleared and the live error layout is shown in place of the replay text. An ended
        // stream therefore looks like a retryable stop.
        this.textureViewContainer.removeAllViews();

        JZMediaInterface.SAVED_SURFACE = null;
        replayTextView.setVisibility(INVISIBLE);

        liveErrorLayout.setVisibility(View.VISIBLE);
        this.loadingProgressBar.setVisibility(GONE);
    }

    @Override
    public void onClickUiToggle() {

        // Time, battery and the clarity text are refreshed only while the bottom bar is hidden,
        // before the toggle below.
        if (this.bottomContainer.getVisibility() != View.VISIBLE) {
            setSystemTimeAndBattery();
            // Reads the current key of jzDataSource, so a source must be set before the first tap.
            clarity.setText(this.jzDataSource.getCurrentKey().toString());
        }

        // Preparing re-applies the preparing layout and refreshes time unless the bar and the
        // start or loading view are visible. Example: while playing with the bar and start button
        // visible, the controls are cleared; with the bar hidden, they are shown. Pause works the
        // same way but shows the paused layout, and other states only get the refresh above.
        int state = this.state;
        if (state == Jzvd.STATE_PREPARING) {
            changeUiToPreparing();
            if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {
            } else {
                setSystemTimeAndBattery();
            }
        } else if (state == Jzvd.STATE_PLAYING) {
            if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (state == Jzvd.STATE_PAUSE) {
            if (this.bottomContainer.getVisibility() == View.VISIBLE && (this.startButton.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE)) {
                changeUiToPlayingClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        // The retry and replay views are hidden after super, and liveErrorLayout is shown instead.
        replayTextView.setVisibility(INVISIBLE);
        mRetryLayout.setVisibility(View.INVISIBLE);
        liveErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSeekComplete() {
        // Seek completion is passed to super only while the bottom bar is visible.
        if (this.bottomContainer.getVisibility() == VISIBLE) {
            super.onSeekComplete();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Volume is reset to full on every entry into playing; mediaInterface may still be null here.
        if (this.mediaInterface != null){
            this.mediaInterface.setVolume(1, 1);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // Restores SAVE_PROGRESS to true, undoing the false that startVideo sets for live
        // playback.
        SAVE_PROGRESS = true;
    }

    /**
     * The retry, warning and loading views, the poster, the bottom progress bar and the battery and
     * time are always hidden, whatever the arguments. In live-only mode the start button, times and
     * progress bar also stay hidden.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int centerCon, int seekProgress, int currentTimeTextView, int totalTimeTextView, int fullscreenButton) {

        this.mRetryLayout.setVisibility(INVISIBLE);
        warnHintLayout.setVisibility(INVISIBLE);
        this.loadingProgressBar.setVisibility(INVISIBLE);

        thumbImageView.setVisibility(INVISIBLE);
        bottomProgressBar.setVisibility(INVISIBLE);
        mRetryLayout.setVisibility(INVISIBLE);
        batteryTimeLayout.setVisibility(INVISIBLE);

        // topContainer follows topCon only in fullscreen. Otherwise it and the back button are
        // forced visible.
        if (this.screen == Jzvd.SCREEN_FULLSCREEN) {
            PlayerUtils.viewVisibilityAlpha(this.topContainer,topCon);
        } else {
            this.topContainer.setVisibility(VISIBLE);
            backButton.setVisibility(View.VISIBLE);
        }

        PlayerUtils.viewVisibilityAlpha(shareImage,topCon);
        PlayerUtils.viewVisibilityAlpha(titleTextView,topCon);

        // The time views and progress bar follow bottomCon, not their own arguments.
        if (repeatsLive){
            PlayerUtils.viewVisibilityAlpha(this.bottomContainer,bottomCon);
            this.startButton.setVisibility(centerCon);
            this.currentTimeTextView.setVisibility(bottomCon);
            this.totalTimeTextView.setVisibility(bottomCon);
            this.progressBar.setVisibility(bottomCon);
        }
        else {
            this.startButton.setVisibility(INVISIBLE);
            PlayerUtils.viewVisibilityAlpha(this.bottomContainer,bottomCon);
            this.currentTimeTextView.setVisibility(INVISIBLE);
            this.totalTimeTextView.setVisibility(INVISIBLE);
            this.progressBar.setVisibility(INVISIBLE);
        }
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public void setRepeatsLive(boolean repeatsLive) {
        this.repeatsLive = repeatsLive;
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_h_to_v);
        backButton.setVisibility(View.VISIBLE);
        this.topContainer.setVisibility(View.VISIBLE);
        batteryTimeLayout.setVisibility(View.VISIBLE);

        // The start button size is read from resources on each call, while the loading and play
        // image sizes use the cached fields.
        changeStartButtonAndLoadingSize((int) getResources().getDimension(com.ixveno.light.R.dimen.jz_start_button_w_h_fullscreen),
                fullscreenLoadingButtonSize);
        ViewGroup.LayoutParams playParams = playImage.getLayoutParams();
        playParams.width = playParams.height = fullscreenPlayButtonSize;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        backButton.setVisibility(View.VISIBLE);
        fullscreenButton.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
        tinyBackImageView.setVisibility(View.INVISIBLE);
        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);

        // Returning to normal starts the dismiss timer, so the restored controls hide on their
        // own.
        startDismissControlViewTimer();
        changeStartButtonAndLoadingSize((int) getResources().getDimension(com.ixveno.light.R.dimen.jz_start_button_w_h_normal),
                normalLoadingButtonSize);
        ViewGroup.LayoutParams playParams = playImage.getLayoutParams();
        playParams.width = playParams.height = normalPlayButtonSize;
    }

    /**
     * Layout params are changed in place, so loadingProgressBar must already have params from its
     * layout.
     */
    private void changeStartButtonAndLoadingSize(int startButtonSize, int loadingSize) {
        changeStartButtonSize(startButtonSize);
        ViewGroup.LayoutParams params = loadingProgressBar.getLayoutParams();
        params.width = params.height = loadingSize;
    }

    public void setmIsLiveEnd(boolean isLiveEnd) {
        liveEnded = isLiveEnd;
    }

    public void showNetErrorView() {
        // Shows the library error UI while hiding liveErrorLayout. startVideo uses this for http
        // sources with no network.
        changeUiToError();
        liveErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void startDismissControlViewTimer() {
        if (repeatsLive){
            super.startDismissControlViewTimer();
        }
        else {
            // The shared timer is cancelled and replaced, so only one task is pending. Example: a
            // tap at 10 s schedules the task for about 14 s.
            cancelDismissControlViewTimer();
            JzvdStd.DISMISS_CONTROL_VIEW_TIMER = new Timer();
            mDismissControlViewTimerTask = new DismissControlViewTimerTask();
            JzvdStd.DISMISS_CONTROL_VIEW_TIMER.schedule(mDismissControlViewTimerTask, 4000);
        }
    }

    @Override
    public void startVideo() {
        cn.jzvd.JZDataSource dataSource = this.jzDataSource;
        // Without a data source, or after the live has ended, nothing changes, not even the error
        // layout.
        if (dataSource == null) return;
        if (liveEnded) return;
        // Progress saving and looping are turned off on each start; reset turns progress saving
        // back on.
        SAVE_PROGRESS = false;
        dataSource.looping = false;
        liveErrorLayout.setVisibility(View.INVISIBLE);
        // The error title is reset to its default text on each start.
        liveErrorTitle.setText("live加载失败，请重试");

        // An http source with no network shows the error view and returns before any media
        // interface, surface or audio focus is set up.
        if (PlayerUtils.isHttpVideo(this.jzDataSource.getCurrentUrl().toString()) && !PlayerUtils.isNetworkAvailable(getContext())){
            showNetErrorView();
            return;
        }
        // Local sources, or Wi-Fi, set the static WIFI_TIP_DIALOG_SHOWED for every player. On mobile
        // data the toast is shown once, then it is set the same way.
        if (!PlayerUtils.isHttpVideo(this.jzDataSource.getCurrentUrl().toString()) || JZUtils.isWifiConnected(getContext())){
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
            wifiTipPending = false;
        }
        warnHintLayout.setVisibility(INVISIBLE);
        // After the block above, this holds only for an http source off Wi-Fi while the flag is
        // still false, such as the first mobile-data start. The flag is then set, so later starts
        // skip the toast.
        if (!JZUtils.isWifiConnected(getContext()) && !Jzvd.WIFI_TIP_DIALOG_SHOWED) {
            jzShowToast(getContext().getString(com.ixveno.light.R.string.jz_no_wifi));
            Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
            wifiTipPending = false;
        }

        this.mRetryLayout.setVisibility(INVISIBLE);
        Log.d("JZVD", "startVideo [" + hashCode() + "] ");
        // Registers this view as the current player before the media interface is created.
        Jzvd.setCurrentJzvd(this);

        // Reflection failures are only logged. mediaInterface keeps its previous value and setup
        // continues.
        try {
            this.mediaInterface = (JZMediaInterface) this.mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // The texture view is added once the media interface is built. Transient audio focus and
        // keep-screen-on are then taken before entering preparing.
        addTextureView();
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Keep-screen-on is set on the activity found from getContext, not the top activity used
        // for fullscreen.
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();

        // For http sources, the start button is swapped for the loading spinner only when the
        // state is none of playing, pause or normal and none of the retry, warning or loading
        // views is visible. Example: preparing with all three hidden shows the spinner.
        if (this.jzDataSource.getCurrentUrl().toString() != null && PlayerUtils.isHttpVideo(this.jzDataSource.getCurrentUrl().toString())) {
            int state = this.state;
            if (state == Jzvd.STATE_PLAYING || state == Jzvd.STATE_PAUSE
                    || state == Jzvd.STATE_NORMAL || this.mRetryLayout.getVisibility() == View.VISIBLE
                    || warnHintLayout.getVisibility() == View.VISIBLE || this.loadingProgressBar.getVisibility() == View.VISIBLE) {
            } else {
                this.startButton.setVisibility(View.INVISIBLE);
                this.loadingProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        int state = this.state;
        // Playing shows the pause icon. Error and auto-complete leave the icon as it is.
        if (state == Jzvd.STATE_PLAYING) {
            playImage.setImageResource(com.ixveno.light.R.drawable.jz_video_pause_full);
        }
        else if (state != Jzvd.STATE_ERROR && state != Jzvd.STATE_AUTO_COMPLETE) {
            playImage.setImageResource(com.ixveno.light.R.drawable.jz_video_play_full);
        }
    }
}
