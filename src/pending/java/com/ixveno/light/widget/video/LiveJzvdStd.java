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

import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.Timer;

/**
 * Live stream player. repeatsLive switches between replay controls, where progress views follow
 * the arguments, and live-only controls, where they stay hidden.
 */
public class LiveJzvdStd extends JzvdStd {
    private ImageView playImage, shareImage;
    /**
     * Read in init, setAllControlsVisiblity and startDismissControlViewTimer. Changing it later
     * does not revisit visibility already set by init.
     */
    private boolean repeatsLive = false;
    /**
     * Once set, startVideo returns immediately.
     */
    private boolean liveEnded = false;
    /**
     * Play image sizes; each is applied in setScreenNormal or setScreenFullscreen respectively.
     */
    private int normalPlayButtonSize = (int) ScreenUtils.dp2px(15.0F);
    private int fullscreenPlayButtonSize = (int) ScreenUtils.dp2px(18.0F);
    private int normalLoadingButtonSize = (int) getResources().getDimension(com.ixveno.light.R.dimen.jz_loading_button_w_h_normal);
    private int fullscreenLoadingButtonSize = (int) getResources().getDimension(com.ixveno.light.R.dimen.jz_loading_button_w_h_fullscreen);
    public LinearLayout liveErrorLayout;
    public TextView liveErrorText;
    public TextView liveErrorTitle;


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
        // Controls are rebuilt only when b is 0 or 1. Any other value leaves them as they are.
        switch (((Jzvd) this).b) {
            case 0:
            case 1:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, VISIBLE,
                        INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
                updateStartImage();
                break;
        }
    }

    @Override
    public void dissmissControlView() {
        int state = ((Jzvd) this).a;
        // Auto-hide is skipped when a is 0, 5, 6 or 7. The hiding is posted, so it runs on the UI
        // thread after the current event finishes.
        if (state != 0
                && state != 7
                && state != 6
                && state != 5) {
            post(new Runnable() {
                @Override
                public void run() {
                    E_3 = false;
                    viewVisibilityAlpha(e,INVISIBLE);
                    viewVisibilityAlpha(shareImage,INVISIBLE);

                    ((Jzvd) LiveJzvdStd.this).l.setVisibility(INVISIBLE);
                    viewVisibilityAlpha(((Jzvd) LiveJzvdStd.this).l,INVISIBLE);
                    viewVisibilityAlpha(((Jzvd) LiveJzvdStd.this).s,INVISIBLE);

                    if (m != null) {
                        m.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void gotoScreenFullscreen() {
        // A view can have only one parent, so it is removed before being added to the decor view.
        // The old parent is pushed onto CONTAINER_LIST so gotoScreenNormal can put the player
        // back.
        ViewGroup vg = (ViewGroup) getParent();
        vg.removeView(this);
        cloneAJzvd(vg);
        CONTAINER_LIST.add(vg);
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
        ((Jzvd) this).j = System.currentTimeMillis();
        // Reverses gotoScreenFullscreen: it reuses the last container pushed there, then pops it.
        // It needs a matching earlier fullscreen call.
        ViewGroup vg = (ViewGroup) JZUtils.scanForActivity(BaseApplication.app.getTopActivity()).getWindow().getDecorView();
        vg.removeView(this);
        CONTAINER_LIST.getLast().removeAllViews();
        CONTAINER_LIST.getLast().addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        CONTAINER_LIST.pop();
        setScreenNormal();
        JZUtils.showStatusBar(BaseApplication.app.getTopActivity());
        JZUtils.setRequestedOrientation(BaseApplication.app.getTopActivity(), NORMAL_ORIENTATION);
        JZUtils.showSystemUI(BaseApplication.app.getTopActivity());
        updateStartImage();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        playImage = (ImageView) findViewById(com.ixveno.light.R.id.live_play);
        shareImage = findViewById(com.ixveno.light.R.id.iv_share_live);
        liveErrorLayout = findViewById(com.ixveno.light.R.id.ll_live_loading_error);
        liveErrorText = findViewById(com.ixveno.light.R.id.tv_live_loading_error);
        liveErrorTitle = findViewById(com.ixveno.light.R.id.tv_live_err_title);

        // Replay mode shows o_2, p and m and hides the big play image. Live-only mode does the
        // reverse.
        if (repeatsLive){
            o_2.setVisibility(VISIBLE);
            ((Jzvd) this).p.setVisibility(VISIBLE);
            ((Jzvd) this).m.setVisibility(VISIBLE);
            playImage.setVisibility(GONE);
        }
        else {
            o_2.setVisibility(INVISIBLE);
            ((Jzvd) this).p.setVisibility(INVISIBLE);
            ((Jzvd) this).m.setVisibility(INVISIBLE);
            playImage.setVisibility(VISIBLE);
        }

        n_3.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
        playImage.setOnClickListener(new LivePlayClickListener(this));
        liveErrorText.setOnClickListener(new LiveErrorClickListener(this));
    }

    @Override
    public void jzShowToast(String context) {
        if (Jzvd.needshowWifiDialog) {
            if (!fa) {
                fa = false;
                ((BaseActivity) super.P).showToast(context, false);
            }
        }
    }

    /**
     * Completion is treated as the stream ending: the error layout replaces the playback views.
     */
    @Override
    public void onAutoCompletion() {
        ((Jzvd) this).q.removeAllViews();

        JZMediaInterface.SAVED_SURFACE = null;
        k.setVisibility(INVISIBLE);

        liveErrorLayout.setVisibility(View.VISIBLE);
        ((Jzvd) this).w.setVisibility(GONE);
    }

    @Override
    public void onClickUiToggle() {

        // Time, battery and the l text are refreshed only while s is hidden, before the toggle
        // below.
        if (((Jzvd) this).s.getVisibility() != View.VISIBLE) {
            setSystemTimeAndBattery();
            l.setText(((Jzvd) this).c.getCurrentKey().toString());
        }

        int state = ((Jzvd) this).a;
        if (state == 1) {
            changeUiToPreparing();
            if (((Jzvd) this).s.getVisibility() == View.VISIBLE && (((Jzvd) this).l.getVisibility() == View.VISIBLE || ((Jzvd) this).w.getVisibility() == View.VISIBLE)) {
            } else {
                setSystemTimeAndBattery();
            }
        } else if (state == 3) {
            if (((Jzvd) this).s.getVisibility() == View.VISIBLE && (((Jzvd) this).l.getVisibility() == View.VISIBLE || ((Jzvd) this).w.getVisibility() == View.VISIBLE)) {
                changeUiToPlayingClear();
            } else {
                changeUiToPlayingShow();
            }
        } else if (state == 5) {
            if (((Jzvd) this).s.getVisibility() == View.VISIBLE && (((Jzvd) this).l.getVisibility() == View.VISIBLE || ((Jzvd) this).w.getVisibility() == View.VISIBLE)) {
                changeUiToPlayingClear();
            } else {
                changeUiToPauseShow();
            }
        }
    }

    @Override
    public void onError(int what, int extra) {
        // Runs after super so these visibilities override whatever super set.
        super.onError(what, extra);
        k.setVisibility(INVISIBLE);
        o_3.setVisibility(View.INVISIBLE);
        liveErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSeekComplete() {
        // Seek completion is passed to super only while s is visible.
        if (((Jzvd) this).s.getVisibility() == VISIBLE) {
            super.onSeekComplete();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Volume is reset to full on every entry into playing; g may still be null here.
        if (((Jzvd) this).g != null){
            ((Jzvd) this).g.setVolume(1, 1);
        }
    }

    @Override
    public void reset() {
        super.reset();
        // startVideo turns SAVE_PROGRESS off; reset turns it back on for other players.
        SAVE_PROGRESS = true;
    }

    /**
     * u, v, w, f, c, o_3 and h are always hidden, whatever the arguments. In live-only mode l,
     * o_2, p and m also stay hidden.
     */
    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int centerCon, int seekProgress, int currentTimeTextView, int totalTimeTextView, int fullscreenButton) {

        ((Jzvd) this).u.setVisibility(INVISIBLE);
        ((Jzvd) this).v.setVisibility(INVISIBLE);
        ((Jzvd) this).w.setVisibility(INVISIBLE);

        f.setVisibility(INVISIBLE);
        c.setVisibility(INVISIBLE);
        o_3.setVisibility(INVISIBLE);
        h.setVisibility(INVISIBLE);

        // r follows topCon only when b is 1. Otherwise r and b are forced visible.
        if (((Jzvd) this).b == 1) {
            viewVisibilityAlpha(((Jzvd) this).r,topCon);
        } else {
            ((Jzvd) this).r.setVisibility(VISIBLE);
            b.setVisibility(View.VISIBLE);
        }

        viewVisibilityAlpha(shareImage,topCon);
        viewVisibilityAlpha(e,topCon);

        if (repeatsLive){
            viewVisibilityAlpha(((Jzvd) this).s,bottomCon);
            ((Jzvd) this).l.setVisibility(centerCon);
            o_2.setVisibility(bottomCon);
            ((Jzvd) this).p.setVisibility(bottomCon);
            ((Jzvd) this).m.setVisibility(bottomCon);
        }
        else {
            ((Jzvd) this).l.setVisibility(INVISIBLE);
            viewVisibilityAlpha(((Jzvd) this).s,bottomCon);
            o_2.setVisibility(INVISIBLE);
            ((Jzvd) this).p.setVisibility(INVISIBLE);
            ((Jzvd) this).m.setVisibility(INVISIBLE);
        }
    }

    public void setLive(boolean live) {
        ea = live;
    }

    public void setRepeatsLive(boolean repeatsLive) {
        this.repeatsLive = repeatsLive;
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        n_3.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_h_to_v);
        b.setVisibility(View.VISIBLE);
        ((Jzvd) this).r.setVisibility(View.VISIBLE);
        h.setVisibility(View.VISIBLE);

        // The layout params are changed in place, so the new play image size takes effect on the
        // next layout pass.
        changeStartButtonAndLoadingSize((int) getResources().getDimension(com.ixveno.light.R.dimen.jz_start_button_w_h_fullscreen),
                fullscreenLoadingButtonSize);
        ViewGroup.LayoutParams playParams = playImage.getLayoutParams();
        playParams.width = playParams.height = fullscreenPlayButtonSize;
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        b.setVisibility(View.VISIBLE);
        n_3.setImageResource(com.ixveno.light.R.drawable.icon_video_rotate_v_to_h);
        g.setVisibility(View.INVISIBLE);
        h.setVisibility(View.GONE);
        l.setVisibility(View.GONE);

        // Returning to normal screen restarts the auto-hide timer.
        startDismissControlViewTimer();
        changeStartButtonAndLoadingSize((int) getResources().getDimension(com.ixveno.light.R.dimen.jz_start_button_w_h_normal),
                normalLoadingButtonSize);
        ViewGroup.LayoutParams playParams = playImage.getLayoutParams();
        playParams.width = playParams.height = normalPlayButtonSize;
    }

    public void setmIsLiveEnd(boolean isLiveEnd) {
        liveEnded = isLiveEnd;
    }

    @Override
    public void showNetErrorView() {
        super.showNetErrorView();
        liveErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void startDismissControlViewTimer() {
        if (repeatsLive){
            super.startDismissControlViewTimer();
        }
        else {
            // The pending timer is cancelled first so only one is scheduled. Controls hide after
            // 4000 ms, that is 4 seconds.
            cancelDismissControlViewTimer();
            JzvdStd.a = new Timer();
            p = new a_2();
            JzvdStd.a.schedule(p, 4000);
        }
    }

    @Override
    public void startVideo() {
        cn.jzvd.JZDataSource dataSource = ((Jzvd) this).c;
        // No data source, or an ended live: nothing starts and nothing is shown.
        if (dataSource == null) return;
        if (liveEnded) return;
        SAVE_PROGRESS = false;
        dataSource.e = false;
        liveErrorLayout.setVisibility(View.INVISIBLE);
        // The error title is reset on every start attempt.
        liveErrorTitle.setText("live加载失败，请重试");

        // An HTTP source while offline shows the network error view and stops before any player is
        // created.
        if (JZUtils.isHttpVideo(((Jzvd) this).c.getCurrentUrl().toString()) && !JZUtils.isNetworkAvailable(super.P)){
            showNetErrorView();
            return;
        }
        // Local sources, or Wi-Fi, clear the static needshowWifiDialog for every player. On mobile
        // data the toast is shown once, then cleared the same way.
        if (!JZUtils.isHttpVideo(((Jzvd) this).c.getCurrentUrl().toString()) || JZUtils.isWifiConnected(super.P)){
            Jzvd.needshowWifiDialog = false;
            ca = false;
        }
        ((Jzvd) this).v.setVisibility(INVISIBLE);
        if (!JZUtils.isWifiConnected(super.P) && Jzvd.needshowWifiDialog) {
            jzShowToast(super.P.getString(com.ixveno.light.R.string.jz_no_wifi));
            Jzvd.needshowWifiDialog = false;
            ca = false;
        }

        ((Jzvd) this).u.setVisibility(INVISIBLE);
        Log.d("JZVD", "startVideo [" + hashCode() + "] ");
        Jzvd.setCurrentJzvd(this);

        // Reflection failures are only logged. g keeps its previous value and setup continues.
        try {
            ((Jzvd) this).g = (JZMediaInterface) ((Jzvd) this).f.getConstructor(Jzvd.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        addTextureView();
        C_2 = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Transient audio focus is requested on every start.
        C_2.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();

        if (((Jzvd) this).c.getCurrentUrl().toString() != null && JZUtils.isHttpVideo(((Jzvd) this).c.getCurrentUrl().toString())) {
            int state = ((Jzvd) this).a;
            if (state == 3 || state == 5
                    || state == 0 || ((Jzvd) this).u.getVisibility() == View.VISIBLE
                    || ((Jzvd) this).v.getVisibility() == View.VISIBLE || ((Jzvd) this).w.getVisibility() == View.VISIBLE) {
            } else {
                ((Jzvd) this).l.setVisibility(View.INVISIBLE);
                ((Jzvd) this).w.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        int state = ((Jzvd) this).a;
        // State 3 shows the pause icon. States 6 and 7 leave the icon as it is.
        if (state == 3) {
            playImage.setImageResource(com.ixveno.light.R.drawable.jz_video_pause_full);
        }
        else if (state != 7 && state != 6) {
            playImage.setImageResource(com.ixveno.light.R.drawable.jz_video_play_full);
        }
    }
}
