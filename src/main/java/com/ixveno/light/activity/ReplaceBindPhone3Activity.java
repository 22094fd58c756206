/*
 * Third step of changing the bound phone number: it reads the new phone and country code from the
 * launching intent, starts a 60-second captcha countdown as soon as the views are built, and
 * submits the typed captcha through UserRequestManager.bindPhone. A daemon Timer runs a
 * CountdownTask created alongside a CountdownHandler, and both are given this activity, whose
 * remainingSeconds holds the count. Resending a text or voice captcha and the bind result are
 * handled by listener and callback classes that receive this activity. onDestroy tears down
 * handler messages, the timer task, the timer and any disposable.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.NomsgLoadingDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ReplaceBindPhone3Activity extends BaseActivity implements View.OnClickListener {

    private Handler handler;
    private View backLayout;
    private TextView titleView;
    TextView captchaTipView;
    TextView confirmView;
    private EditText captchaEdit;
    TextView getCaptchaView;
    private TextView soundCaptchaView;
    private TextView errorTipView;



    /**
     * 手机号
     */
    String phone;
    /**
     * 区号
     */
    String countryCode;


    Handler timerHandler;
    //全局定时器
    Timer timer;
    //开始计时
    private TimerTask countdownTask;


    Disposable disposable;




    /**
     * startCountdown resets remainingSeconds to this value each time it runs, so every countdown
     * starts from 60.
     */
    private int totalSeconds = 60;
    int remainingSeconds;
    /**
     * A new dialog replaces this one on every submitBind call that passes validation.
     */
    NomsgLoadingDialog loadingDialog3;
    LinearLayout rootLayout;

    /**
     * 初始化界面
     */
    private void initViews() {
        // 页面主视图
        rootLayout = findViewById(R.id.root_view);

        // 返回视图
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(this);

        // 标题
        titleView = (TextView) findViewById(R.id.activity_banner_title_tv);
        titleView.setText(R.string.str_change_phone);

        // 验证码提示文本
        captchaTipView = (TextView) findViewById(R.id.captcha_get_tip_tv);

        // 接收语音验证码
        soundCaptchaView = (TextView) findViewById(R.id.tv_get_sound_captcha);

        // 确认
        confirmView = (TextView) findViewById(R.id.common_confirm_tv);
        confirmView.setOnClickListener(new ReplaceBindPhone3ClickListener(this));

        // 输入验证码
        captchaEdit = (EditText) findViewById(R.id.replace_captcha_et);

        // 获取验证码
        getCaptchaView = (TextView) findViewById(R.id.captcha_get_tv);
        getCaptchaView.setOnClickListener(new ReplaceBindPhone3CaptchaClickListener(this));

        // 发送语音验证码
        soundCaptchaView.setOnClickListener(new ReplaceBindPhone3PopupClickListener(this));

        // 错误提示文本
        errorTipView = (TextView) findViewById(R.id.error_tip_tv);


        // 输入验证码
        captchaEdit.addTextChangedListener(new CaptchaTextWatcher(this));

        // 隐藏手机键盘
        findViewById(R.id.root_view)
                .setOnClickListener(view -> ScreenUtils.hideSoftKeyboard(this));

        // 初始化计时器
        setupCountdown();
    }





    /**
     * 开始计时
     */
    private void setupCountdown() {
        // While the countdown runs, the get-captcha button is hidden and the tip text is shown in
        // its place.
        getCaptchaView.setVisibility(View.GONE);
        captchaTipView.setVisibility(View.VISIBLE);

        timerHandler = new CountdownHandler(this);
        // Passing true makes the timer thread a daemon, so it does not keep the process alive;
        // onDestroy still cancels it.
        timer = new Timer(true);
        // A TimerTask can be scheduled only once, so this fresh task is the one startCountdown
        // uses. That method resets remainingSeconds to totalSeconds and schedules the first run
        // 500 ms from now, then one every 1000 ms.
        countdownTask = new CountdownTask(this);
        //开始计时
        startCountdown();
    }





    //解析意图
    private void parseIntent() {
        Intent intent = getIntent();
        // getStringExtra returns null for a missing key, so phone and countryCode stay null if the
        // launcher omits "phone" or "COUNTRY_CODE".
        phone = intent.getStringExtra("phone");
        countryCode = intent.getStringExtra("COUNTRY_CODE");
    }





    /**
     * 检测手机号是否注册过
     */
    final void checkPhoneRegistered() {
        // Unlike sendCaptcha, no loading indicator is shown before this check; the result goes to
        // BindPhoneCheckCallback.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        UserRequestManager.obtain().checkUserExist(phone, countryCode,
                new BindPhoneCheckCallback(this));
    }

    /**
     * 发送验证码到手机
     */
    final void sendCaptcha() {
        //无网络提示//
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.err_network_not_available, false);
            return;
        }
        //显示加载
        showLoading();
        //《校验》用户是否存在
        UserRequestManager.obtain().checkUserExist(phone, countryCode, new ReplaceBindPhone3ExistCallback(this));
    }





    final void submitBind() {
        // When offline, only a toast is shown, so neither the captcha check nor the dialog runs.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        if (isCaptchaValid()) {
            errorTipView.setVisibility(View.INVISIBLE);
            loadingDialog3 = new NomsgLoadingDialog(this);
            // Back dismisses the dialog and runs ReplaceBindPhone3CancelListener, but a touch
            // outside it does not dismiss it.
            loadingDialog3.setCancelable(true);

            loadingDialog3.setOnCancelListener(new ReplaceBindPhone3CancelListener(this));
            loadingDialog3.setCanceledOnTouchOutside(false);
            loadingDialog3.show();

            //修改绑定
            UserRequestManager.obtain().bindPhone(phone, captchaEdit.getText().toString().trim(), countryCode,
                    new ReplaceBindPhone3Observer(this));
        }
    }




    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back closes this screen without calling setResult, so the caller sees RESULT_CANCELED.
        if (id == R.id.activity_banner_back_ll) {
            finish();
        }
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_bind_phone3);
        setFullScreen(false);
        handler = new Handler();
        // initViews already starts the countdown, while phone and countryCode are only filled in
        // by parseIntent afterwards, so nothing run during initViews can rely on them.
        initViews();
        initData();

        //获取intent中传过来的值
        parseIntent();
    }



    @Override
    protected void onDestroy() {
        // Pending countdown messages are removed so none reach the destroyed activity, the task
        // is cancelled so it stops firing, and the timer is cancelled so its thread ends.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (disposable != null) {
            // isDisposed is checked first so a subscription that has already ended is left alone;
            // the field is then cleared.
            if(!disposable.isDisposed()){
                disposable.dispose();
            }
            disposable=null;
        }
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public String getTag() {
        return "更换绑定手机号3页面";
    }
    //开始倒计时
    private void startCountdown() {
        //初始化,总时长
        remainingSeconds = totalSeconds;
        /**
         * delay:延迟开始的时间
         * 设定当安排执行任务时，执行任务的间隔多久，即每隔多久执行一次任务。
         */
        timer.schedule(countdownTask, 500, 1000);
    }



    private boolean isCaptchaValid() {
        String captcha = captchaEdit.getText().toString().trim();
        // Only emptiness is checked; the trimmed captcha may have any length or characters.
        if (captcha == null || "".equals(captcha)) {
            errorTipView.setVisibility(View.VISIBLE);
            errorTipView.setText(R.string.err_captcha_empty);
            return false;
        }
        return true;
    }

    private void initData() {

    }
}
