/*
 * Lets the user set or change the login password, depending on whether the current user's stored
 * record has a phone number. With no phone, the screen asks for a country code and number, and the
 * password is set while binding that phone. With a phone, the number is shown masked and the
 * password is reset against it. Views are wired to listener and watcher classes that call back
 * into requestCaptcha, getSoundCaptcha, checkInputs and the two submit methods, and each request
 * reports to a separate callback class holding this activity.
 */
package com.ixveno.light.activity.loginregister;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.util.RegexUtils;
import com.ixveno.lightlibrary.util.SpanFormatter;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.PasswordEditText;

public class PasswordSettingActivity extends BaseActivity {
    TextView phoneText, captchaButton;
    PasswordEditText passwordInput;
    PasswordEditText confirmInput;
    EditText phoneInput;
    private EditText captchaInput;
    LinearLayout rootLayout;
    /**
     * Bound phone read from the local user record in initViews. It stays empty when there is no
     * record or no number, and the methods below test that empty value to choose the bind path
     * over the reset path.
     */
    String phone = "";
    String countryCode;
    private TextView titleText;
    private TextView tipText;
    private View phoneLayout;
    private TextView phoneTipText;
    private View nextButton;
    private TextView passwordTip;
    private TextView newPasswordTitle;
    private TextView confirmTitle;
    boolean submitted = false;

    private void initViews() {
        rootLayout = findViewById(R.id.activity_parent_ll);
        findViewById(R.id.activity_banner_back_ll).setOnClickListener(new PasswordSettingBackListener(this));

        titleText = findViewById(R.id.activity_banner_title_tv);
        tipText = findViewById(R.id.password_setting_tip_tv);
        phoneLayout = findViewById(R.id.phone_ll);
        phoneText = findViewById(R.id.phone_tv);
        phoneInput = findViewById(R.id.phone_et);
        phoneTipText = findViewById(R.id.phone_tip_tv);
        captchaInput = findViewById(R.id.captcha_et);
        captchaButton = findViewById(R.id.get_captcha_tv);
        passwordTip = findViewById(R.id.password_setting_tip_tv2);
        newPasswordTitle = findViewById(R.id.new_password_tv);
        passwordInput = findViewById(R.id.password_et);
        confirmTitle = findViewById(R.id.password_confirm_tv);
        confirmInput = findViewById(R.id.password_confirm_et);
        nextButton = findViewById(R.id.next_tv);

        if (UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()) != null)
            phone = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()).getPhone();

        if (StringUtils.isEmpty(phone)) {// 未绑定手机
            titleText.setText(R.string.str_password_setting_title);
            tipText.setText(R.string.str_password_setting_tip1);
            phoneLayout.setVisibility(View.VISIBLE);
            phoneTipText.setVisibility(View.GONE);
            // On this path the captcha button starts disabled, while the bound-phone path enables
            // it at once.
            captchaButton.setEnabled(false);
            passwordTip.setText(R.string.str_set_password);
            newPasswordTitle.setText(R.string.str_password_new);
        } else {// 已经绑定手机
            titleText.setText(R.string.str_change_password);
            tipText.setText(R.string.str_password_setting_tip2);
            phoneLayout.setVisibility(View.GONE);

            phoneTipText.setVisibility(View.VISIBLE);
            // Masks the middle four of eleven consecutive digits, so 13812345678 becomes
            // 138****5678; text without eleven digits in a row is left unchanged.
            String tempPhone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            String phoneTip = getString(R.string.str_password_setting_tip3, tempPhone);
            SpannableStringBuilder phoneBuilder = SpanFormatter.getTextColorFormat(phoneTip, tempPhone, "#4797fa");
            phoneTipText.setText(phoneBuilder);
            captchaButton.setEnabled(true);

            passwordTip.setText(R.string.str_new_password);
            newPasswordTitle.setText(R.string.str_password_set);
        }

        phoneText.setOnClickListener(new CountryCodeClickListener(this));
        phoneInput.addTextChangedListener(new PasswordSettingPhoneWatcher(this));
        captchaButton.setOnClickListener(new SendCodeClickListener(this));
        captchaInput.addTextChangedListener(new CaptchaInputWatcher(this));
        passwordInput.addTextChangedListener(new PasswordFilterWatcher(this, passwordInput));
        confirmInput.addTextChangedListener(new PasswordSettingConfirmWatcher(this, confirmInput));

        nextButton.setOnClickListener(new PasswordSubmitClickListener(this));
    }

    @Override
    public String getTag() {
        return "修改密码/设置登录密码";
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks for a voice captcha, using the bound phone when present and otherwise the trimmed typed
     * number. Unlike requestCaptcha, it does not run validatePhone, and it passes the countryCode
     * field rather than the code in the country label.
     */
    public void getSoundCaptcha() {
        if (!SystemUtils.isNetworkAvailable()) {
            BaseApplication.app.showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();
        String bindPhone = this.phone;
        if (TextUtils.isEmpty(bindPhone))
            bindPhone = phoneInput.getText().toString().trim();
        UserRequestManager.obtain().sendSoundCaptcha(bindPhone, countryCode, new PasswordSettingResendCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return before the super call.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 221) {
            String areaCode = data.getStringExtra("AREA_CODE");
            // Text such as "China+86" splits into two parts, and a first part longer than two
            // characters is shortened to "Ch...+86", which a later split on '+' still reads as 86.
            // Text without exactly one '+' leaves the label unchanged.
            String[] codes = areaCode.split("\\+");
            if (codes != null && codes.length == 2) {
                if (codes[0].length() > 2) {
                    phoneText.setText(codes[0].substring(0, 2) + "...+" + codes[1]);
                } else {
                    phoneText.setText(areaCode);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);

        initViews();
    }

    /**
     * Requests a text captcha. With no bound phone, the typed number must pass validatePhone, and
     * the area code is the text after '+' in the country label. With a bound phone, the area code
     * stays empty and falls back to 86.
     */
    final void requestCaptcha() {
        if (StringUtils.isEmpty(this.phone) && !validatePhone())
            return;

        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        String bindPhone = this.phone;
        String areaCode = "";
        if (StringUtils.isEmpty(this.phone)) {
            areaCode = phoneText.getText().toString().trim().split("\\+")[1];
            bindPhone = phoneInput.getText().toString().trim();
        }

        if (areaCode == null || "".equals(areaCode))
            areaCode = "86";
        showLoading();
        UserRequestManager.obtain().sendCaptcha(bindPhone, areaCode, new PasswordSettingCaptchaCallback(this));
    }

    /**
     * Resets the password for the bound phone only when checkInputs passes with the mismatch toast
     * on. It sends the captcha, the untrimmed password and the countryCode field.
     */
    final void submitPasswordReset() {
        if (!checkInputs(true))
            return;
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        showLoading();

        String phone = this.phone;
        String authCode = captchaInput.getText().toString();
        String password = passwordInput.getText().toString();
        UserRequestManager.obtain().resetPasswordByPhone(phone, authCode, password, countryCode, new PasswordSettingCallback(this));
    }

    /**
     * 校验输入，如果合法按钮变成可用
     *
     * @param encrypt 两次密码不一致时是否提示
     * @return 输入是否合法
     */
    final boolean checkInputs(boolean encrypt) {
        // The button is re-enabled only once the number (when unbound), a 6-character captcha and
        // both passwords of at least 6 characters are present. For "abc123" and "abc124" the
        // button ends enabled, yet false is returned.
        nextButton.setEnabled(false);
        if (StringUtils.isEmpty(this.phone)) {
            String tag = phoneInput.getText().toString().trim();
            // This is the same 5 to 30 digit rule as validatePhone, but it shows no toast.
            if (tag == null || "".equals(tag.trim()) || !RegexUtils.isMatch(tag, "[0-9]{5,30}"))
                return false;
        }
        String captcha = captchaInput.getText().toString();
        if (captcha.length() != 6) {
            return false;
        }

        String password = passwordInput.getText().toString();
        if (password.length() < 6)
            return false;

        String confirm = confirmInput.getText().toString();
        if (confirm.length() < 6)
            return false;

        nextButton.setEnabled(true);
        if (!password.equals(confirm)) {
            if (encrypt)
                showToast(R.string.str_password_not_equal, false);
            return false;
        }

        return true;
    }

    /**
     * Binds the typed number and sets the password in one request. Unlike submitPasswordReset, it
     * checks the network before the inputs and takes the area code after '+' in the label, e.g.
     * 86.
     */
    final void submitBindPhone() {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        if (!checkInputs(true))
            return;
        showLoading();
        String phone = phoneInput.getText().toString().trim();
        String password = passwordInput.getText().toString();// 密码
        String areaCode[] = phoneText.getText().toString().trim().split("\\+");
        UserRequestManager.obtain().bindPhone(phone, captchaInput.getText().toString().trim(), password, areaCode[1], new PasswordSettingBindCallback(this, phone));
    }

    /**
     * Validates the typed number for requestCaptcha, showing a toast when it is empty or not 5 to
     * 30 digits.
     */
    private boolean validatePhone() {
        String tag = phoneInput.getText().toString().trim();
        if (tag == null || "".equals(tag.trim())) {
            showToast(R.string.err_mobile_empty, false);
            return false;
        }
        if (!RegexUtils.isMatch(tag, "[0-9]{5,30}")) {
            showToast(R.string.err_mobile_invalid, false);
            return false;
        }
        return true;
    }
}
