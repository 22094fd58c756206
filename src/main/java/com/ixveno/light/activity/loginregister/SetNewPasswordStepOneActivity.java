/*
 * First step of the password reset. It fills the area code and phone from the "COUNTRY_CODE" and
 * "phone" extras. goNext rejects an empty phone and a missing network with toasts. Otherwise it
 * shows loading and asks UserRequestManager whether the account exists, passing a
 * UserExistCallback. A result from the area code picker replaces the shown code.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;

/**
 * 忘记密码: the phone whose password is reset. Next checks that the account exists, sends the
 * captcha and opens SetNewPasswordActivity.
 */
public class SetNewPasswordStepOneActivity extends BaseActivity {
    /**
     * onActivityResult only takes the area code from results with this request code.
     */
    private static final int REQUEST_COUNTRY = 187;

    private TextView areaCodeView;
    private EditText phoneInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password_step_one);
        setFullScreen(false);
        setStatusBarColor(Color.parseColor("#FFFFFF"));
        areaCodeView = findViewById(R.id.tv_area_code);
        phoneInput = findViewById(R.id.et_phone);
        String countryCode = getIntent().getStringExtra("COUNTRY_CODE");
        // A null or empty extra keeps whatever the layout shows.
        if (!TextUtils.isEmpty(countryCode)) {
            areaCodeView.setText(countryCode);
        }
        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            phoneInput.setText(phone);
        }
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new SetNewPasswordBackListener(this));
        findViewById(R.id.rl_area_code).setOnClickListener(new SetNewPasswordCountryListener(this));
        findViewById(R.id.tv_next).setOnClickListener(new SetNewPasswordNextListener(this));
    }

    public final String getPhone() {
        return phoneInput.getText().toString().trim();
    }

    /** The digits after "+" in the area code view, e.g. "86". */
    public final String getAreaCode() {
        // Taking the last part also works for text without "+": "+86" splits into ["", "86"] and
        // gives "86", while "86" gives "86" itself.
        String[] parts = areaCodeView.getText().toString().trim().split("\\+");
        return parts[parts.length - 1];
    }

    final void goNext() {
        // getPhone trims, so a field with only spaces counts as empty.
        if (TextUtils.isEmpty(getPhone())) {
            showToast(R.string.err_mobile_empty, false);
            return;
        }
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        // Loading is shown only after both checks pass, so the early returns have nothing to
        // dismiss.
        showLoading();
        UserRequestManager.obtain().checkUserExist(getPhone(), getAreaCode(), new UserExistCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null) {
            areaCodeView.setText(data.getStringExtra("AREA_CODE"));
        }
    }

    @Override
    public String getTag() {
        return "忘记密码页";
    }
}
