/*
 * First step of changing the bound phone. It shows the current user's phone from the local user
 * table and asks for the account password. Typing is watched by ReplaceBindPhonePasswordWatcher
 * and the captcha button by ReplaceBindPhone1ClickListener. attemptVerifyPassword checks network
 * and format before calling verifyPassword with ReplaceBindPhone1Observer. When an activity
 * started for a result returns RESULT_OK, this screen passes RESULT_OK up and closes, so the flow
 * unwinds together.
 */
package com.ixveno.light.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.util.RegexUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.PasswordEditText;

public class ReplaceBindPhone1Activity extends BaseActivity implements View.OnClickListener,
        PasswordEditText.DrawableRightClickListener {
    private View backView;
    private TextView phoneView;
    TextView captchaView;
    private TextView titleView;
    PasswordEditText passwordEdit;
    TextView errorTipView;
    /**
     * Whether the password is currently shown in clear text; starts false.
     */
    private boolean passwordVisible;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_banner_back_ll:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any RESULT_OK closes this screen with RESULT_OK as well.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_bind_phone1);
        setFullScreen(false);
        initViews();
    }

    private void initViews() {
        backView = findViewById(R.id.activity_banner_back_ll);
        backView.setOnClickListener(this);
        titleView = findViewById(R.id.activity_banner_title_tv);
        titleView.setText(R.string.str_change_phone);
        phoneView = findViewById(R.id.bind_phone1_tv);
        // Shows an empty string when no user row exists for the current uid.
        String phoneNumber = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()) != null
                ? UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()).getPhone() : "";
        phoneView.setText(phoneNumber);

        captchaView = findViewById(R.id.captcha_verify_tv);
        captchaView.setOnClickListener(new ReplaceBindPhone1ClickListener(this));

        passwordEdit = findViewById(R.id.password_et);
        errorTipView = findViewById(R.id.error_tip_tv);
        passwordEdit.addTextChangedListener(new ReplaceBindPhonePasswordWatcher(this, passwordEdit));

        passwordEdit.setDrawableRightListener(this);
        View rootView = findViewById(R.id.root_view);
        rootView.setOnClickListener(view -> ScreenUtils.hideSoftKeyboard(this));
    }

    @Override
    public void onDrawableRightClick() {
        // Swaps both the right-hand icon and the input type. The flag flips last, so each branch
        // acts on the state from before the click.
        if (passwordVisible) {
            passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.hide_pwd1_icon, 0);
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            passwordEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.show_pwd1_icon, 0);
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        passwordVisible = !passwordVisible;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    final void attemptVerifyPassword() {
        // 检测网络是否可用
        if (!SystemUtils.isNetworkAvailable()) {
            // Without a network only a toast appears; the password is not checked and the error
            // tip keeps its current state.
            showToast(R.string.err_network_not_available, false);
            return;
        }
        boolean passwordIsValid = isPasswordValid();
        if (passwordIsValid) {
            // INVISIBLE hides the tip but keeps its space, so the layout does not jump.
            errorTipView.setVisibility(View.INVISIBLE);
            // Loading is shown before the request is sent.
            showLoading();
            UserRequestManager.obtain().verifyPassword(passwordEdit.getText().toString().trim(), new ReplaceBindPhone1Observer(this));
        }
    }

    private boolean isPasswordValid() {
        String password = passwordEdit.getText().toString().trim();
        // The pattern [\\w]{6,16} admits 6 to 16 letters, digits or underscores. Surrounding
        // spaces are trimmed first, so "  abc123 " is checked as "abc123".
        if (password == null || !RegexUtils.isMatch(password, "[\\w]{6,16}")) {
            errorTipView.setVisibility(View.VISIBLE);
            errorTipView.setText(R.string.err_password_len_invalid);
            return false;
        }
        return true;
    }

    @Override
    public String getTag() {
        return "更换绑定手机号1页面";
    }
}
