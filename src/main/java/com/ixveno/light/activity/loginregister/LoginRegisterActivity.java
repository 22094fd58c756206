/*
 * Phone-number login and register screen. The user picks an area code, types a number and taps
 * send to request an SMS captcha, or switches to password login from the top bar. onCreate reads
 * the IS_VISITOR extra, sets up views and then listeners. The screen closes itself when an event
 * message with code 120000 arrives.
 */
package com.ixveno.light.activity.loginregister;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.im.LoginAgreementHelper;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

//手机登录注册页面
public class LoginRegisterActivity extends BaseActivity {
    /**
     * parseIntent replaces this true default with the IS_VISITOR extra, which reads as false when
     * the extra is absent.
     */
    boolean isVisitor = true;//是否是游客跳转

    /**
     * 控件树
     */
    //控件声明
    private View nextLayout;
    private TextView nextButton;
    private LinearLayout backLayout;
    private TextView titleView;
    private View areaCodeLayout;
    TextView areaCodeView;
    EditText phoneEditText;
    TextView sendCodeView;
    private ImageView backIcon;
    /**
     * 登录页的协议内容
     */
    private TextView agreementView;
    //回调监听
    private BroadcastReceiver statusReceiver;
    private NoDoubleClickListener clickListener = new LoginRegisterBackClickListener(this);


    /**
     * Must run after setContentView. The top bar's right item becomes the password-login entry,
     * and the back icon is swapped for a close icon.
     */
    private void initViews() {
        //初始化顶部栏
        nextLayout = findViewById(R.id.activity_banner_next_ll);
        nextLayout.setVisibility(View.VISIBLE);
        nextButton = (TextView) findViewById(R.id.activity_banner_right_tv);
        nextButton.setText(R.string.password_into);
        nextButton.setTextColor(getResources().getColor(R.color.black_7f));

        backLayout = (LinearLayout) findViewById(R.id.activity_banner_back_ll);
        titleView = (TextView) findViewById(R.id.tv_title_login_register);
        titleView.setText(getString(R.string.str_login_register));
        areaCodeLayout = findViewById(R.id.area_code_rl);
        areaCodeView = (TextView) findViewById(R.id.area_code_tv);
        phoneEditText = (EditText) findViewById(R.id.phone_et);
        sendCodeView = (TextView) findViewById(R.id.login_verify_tv);
        backIcon = (ImageView) findViewById(R.id.activity_banner_back_iv);
        backIcon.setImageResource(R.drawable.close_icon_black);
        agreementView = (TextView) findViewById(R.id.tv_agreement_login_register);
        agreementView.setText(LoginAgreementHelper.getLoginAgreementSpan(this));
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    
    private void parseIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            isVisitor = intent.getBooleanExtra("IS_VISITOR", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled. Request code 221 returns a chosen area code, which
        // is shown, clears the typed number and disables the send button.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 221:
                String areaCode = data.getStringExtra("AREA_CODE");

                areaCodeView.setText(areaCode);
                phoneEditText.setText("");
                sendCodeView.setEnabled(false);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard tied to phoneEditText, then finishes instead of running the default
        // back handling.
        KeyboardUtils.hideKeyboard(this, phoneEditText, 0);
        finish();
    }

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_register);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        // parseIntent runs before initViews and bindListeners, so isVisitor is set before any
        // listener exists.
        parseIntent();
        initViews();
        bindListeners();
    }

    
    @Override
    protected void onDestroy() {
        if (null != statusReceiver) {
            unregisterReceiver(statusReceiver);
            statusReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onReceiveEvent(EventMessage message) {
        super.onReceiveEvent(message);

        // An event with code 120000 closes this screen; other codes only reach the base handler.
        if (120000 == message.getCode()) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindListeners() {
        backLayout.setOnClickListener(clickListener);
        areaCodeLayout.setOnClickListener(new LoginRegisterCountryClickListener(this));

        phoneEditText.addTextChangedListener(new LoginRegisterPhoneWatcher(this));
        // Tapping the root view hides the soft keyboard.
        findViewById(R.id.root_view).setOnClickListener(v -> ScreenUtils.hideSoftKeyboard(this));
        nextButton.setOnClickListener(new PasswordLoginNavListener(this));

        bindSendCodeListener();
    }


    private void bindSendCodeListener() {
        sendCodeView.setOnClickListener(new LoginRegisterClickListener(this));
    }

    
    /**
     * When offline, it dismisses loading and shows a toast, so no request is sent. Otherwise
     * RegisterCodeCallback receives the phone number and area code for handling the reply.
     */
    final void requestCaptcha(String phoneNumber, String areaCode, String captcha) {
        if (!SystemUtils.isNetworkAvailable()) {
            dismissLoading();
            showToast(R.string.err_network_not_available, false);
            return;
        }

        UserRequestManager.obtain().sendCaptcha(phoneNumber, areaCode, new RegisterCodeCallback(this, phoneNumber, areaCode));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    
    @Override
    public String getTag() {
        return "手机登录注册页";
    }
}
