/*
 * Password login screen. onCreate fills the phone field from the "phone" extra and attaches
 * listeners to the back, area code, login and forgot-password views, plus watchers on both inputs.
 * The phone text is set after the watchers are attached, so the phone watcher checks the filled-in
 * number at once. login reads the trimmed phone and password and the code after "+" in the area
 * code view, then hands them to UserRequestManager with a PasswordIntoLoginCallback. A picked area
 * code replaces the shown one and empties the phone field. The login check popup is only stored
 * here, through its getter and setter.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.widget.LoginCheckPopupWindow;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.PasswordEditText;

/**
 * 密码登录: phone (with its area code) and password; "忘记密码" leads to the reset flow.
 */
public class PasswordIntoActivity extends BaseActivity {
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    private static final int REQUEST_COUNTRY = 170;

    /**
     * Starts as the "phone" extra and is replaced by the trimmed field text each time login runs.
     */
    String phone;
    /**
     * Nothing in this class creates it; other classes set and read it through the accessors below.
     */
    private LoginCheckPopupWindow loginCheckPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_into);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        phone = getIntent().getStringExtra("phone");

        EditText phoneInput = findViewById(R.id.et_phone);
        PasswordEditText passwordInput = findViewById(R.id.et_password);
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new PasswordIntoBackClickListener(this));
        findViewById(R.id.rl_area_code).setOnClickListener(new CountryCodePickClickListener(this));
        phoneInput.addTextChangedListener(new PasswordIntoPhoneWatcher(this));
        passwordInput.addTextChangedListener(new PhoneFilterWatcher(this, passwordInput));
        findViewById(R.id.tv_login_verify).setOnClickListener(new PasswordLoginClickListener(this));
        findViewById(R.id.tv_forget_password).setOnClickListener(new NextStepClickListener(this));
        if (phone != null) {
            phoneInput.setText(phone);
        }
    }

    /** The digits after "+" in the area code view, e.g. "86". */
    private String getCountryCode() {
        // The area code text must contain a "+" with digits after it, otherwise index 1 is out of
        // range.
        return ((TextView) findViewById(R.id.tv_area_code)).getText().toString().trim().split("\\+")[1];
    }

    /**
     * Logs in with phone and password once the session id is there (PasswordLoginClickListener).
     */
    final void login(String sessionId) {
        // On this early return the loading indicator is dismissed; the request path leaves it as
        // it is.
        if (!SystemUtils.isNetworkAvailable()) {
            dismissLoading();
            showToast(R.string.err_network_not_available, false);
            return;
        }
        phone = ((EditText) findViewById(R.id.et_phone)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString().trim();
        String countryCode = getCountryCode();
        // The country code and password also go to the callback, so it can use them once the
        // response arrives.
        UserRequestManager.obtain().loginByPhonePwd(phone, password, countryCode,
                new PasswordIntoLoginCallback(this, countryCode, password));
    }

    public final LoginCheckPopupWindow getLoginCheckPopupWindow() {
        return loginCheckPopupWindow;
    }

    public final void setLoginCheckPopupWindow(LoginCheckPopupWindow loginCheckPopupWindow) {
        this.loginCheckPopupWindow = loginCheckPopupWindow;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The area code is set before the phone is cleared, so the watcher run caused by the clear
        // sees the new code; with empty text it disables login in both of its branches.
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null) {
            ((TextView) findViewById(R.id.tv_area_code)).setText(data.getStringExtra("AREA_CODE"));
            ((EditText) findViewById(R.id.et_phone)).setText("");
        }
    }

    @Override
    public String getTag() {
        return "密码登录页";
    }
}
