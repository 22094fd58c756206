/*
 * Drives the code-entry step after an SMS code is sent to a phone. onCreate reads the phone, the
 * country code and the bind flag from the intent, wires the input, submit, resend, toggle and
 * voice-code views, and starts the resend countdown. sendCode and requestVoiceCaptcha check the
 * network, show loading and call UserRequestManager with their own callbacks; submitCode sends
 * inputCode to either bindPhone or loginByPhoneCaptcha. EnterCodeBindPhoneCallback reads phone and
 * countryCode back from this activity, and onDestroy disposes the countdown.
 */
package com.ixveno.light.activity.loginregister;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.widget.NumberCodeView;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 输入验证码: the code sent by SMS to phone logs in or registers, or binds the phone
 * (mIsBindPhone). A countdown guards the resend; a voice code can be asked for instead.
 */
public class EnterCodeActivity extends BaseActivity {
    /**
     * The length of the resend wait in seconds, used both for the tick count and for the mapper.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    String phone;
    String countryCode;
    /** Handed to the account cache with the login result: the country code of the phone. */
    String account;
    /**
     * Starts empty; submitCode sends whatever it holds as the code.
     */
    String inputCode = "";
    boolean toggled;
    /**
     * Read from the "mIsBindPhone" extra with a default of false, so a missing extra takes the
     * login path.
     */
    private boolean isBindPhone;
    /** The running resend countdown. */
    Disposable disposable;
    Disposable countdownDisposable;
    private ConfirmPopupWindow confirmPopupWindow;
    private HashMap<Integer, View> viewCache;

    /**
     * Each id is found once and reused; a null result is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_code);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        phone = getIntent().getStringExtra("phone");
        countryCode = getIntent().getStringExtra("COUNTRY_CODE");
        account = countryCode;
        isBindPhone = getIntent().getBooleanExtra("mIsBindPhone", false);

        ((TextView) _$_findCachedViewById(R.id.tv_phone)).setText("+" + countryCode + " " + phone);
        _$_findCachedViewById(R.id.activity_banner_back_ll).setOnClickListener(new EnterCodeBackListener(this));
        ((NumberCodeView) _$_findCachedViewById(R.id.view_code_into)).setOnInputListener(new EnterCodeInputListener(this));
        _$_findCachedViewById(R.id.tv_login_code_into).setOnClickListener(new EnterCodeSubmitListener(this));
        _$_findCachedViewById(R.id.tv_login_code_into).setEnabled(false);
        // Tapping the timer view resends the SMS code through sendCode.
        _$_findCachedViewById(R.id.tv_code2_time).setOnClickListener(v -> sendCode());
        _$_findCachedViewById(R.id.tv_no_code).setOnClickListener(new EnterCodeToggleListener(this));
        _$_findCachedViewById(R.id.tv_get_sound_captcha).setOnClickListener(new ConfirmPopupClickListener(this));
        // The screen opens once the first code has gone out.
        onCodeSent();
    }

    /**
     * Built on first use and reused afterwards.
     */
    public final ConfirmPopupWindow getConfirmPopupWindow() {
        if (confirmPopupWindow == null) {
            confirmPopupWindow = new VoiceCaptchaDialogProvider(this).invoke();
        }
        return confirmPopupWindow;
    }

    /**
     * Starts the resend countdown: the timer view counts down from 60 and is enabled again at 0.
     */
    final void onCodeSent() {
        // intervalRange emits 61 values, 0 through 60, the first at once and then one per second,
        // so the countdown spans 60 seconds; doOnSubscribe runs at subscription before the first
        // tick, and ticks are handled on the main thread.
        Observable.intervalRange(0, COUNTDOWN_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .map(new CountdownMapper<Long, Long>(COUNTDOWN_SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new DisableTimerConsumer<Disposable>(this))
                .subscribe(new CountdownObserver(this));
        disposable = countdownDisposable;
    }

    private void sendCode() {
        // When offline, a toast shows and neither a request nor loading starts.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        UserRequestManager.obtain().sendCaptcha(phone, countryCode, new EnterCodeSendCallback(this));
    }

    final void requestVoiceCaptcha() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        UserRequestManager.obtain().sendSoundCaptcha(phone, countryCode, new EnterCodeVoiceCallback(this));
    }

    /**
     * Binds the phone when this screen was opened for binding, else logs in (or registers) with
     * the code.
     */
    final void submitCode() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // Loading is shown before either request; EnterCodeBindPhoneCallback dismisses it on
        // error.
        showLoading(false);
        if (isBindPhone) {
            UserRequestManager.obtain().bindPhone(phone, inputCode, countryCode, new EnterCodeBindPhoneCallback(this));
        } else {
            UserRequestManager.obtain().loginByPhoneCaptcha(phone, inputCode, countryCode, new EnterCodeLoginCallback(this));
        }
    }

    /** Shows the voice-code entry under "收不到验证码？". */
    final void toggleOn() {
        toggled = true;
        _$_findCachedViewById(R.id.tv_get_sound_captcha).setVisibility(View.VISIBLE);
    }

    final void toggleOff() {
        toggled = false;
        _$_findCachedViewById(R.id.tv_get_sound_captcha).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from reaching the views once the activity is destroyed; this is
        // skipped when no countdown was stored.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public String getTag() {
        return "输入验证码页";
    }
}
