/*
 * Screen that collects a phone number to bind to an account. It reads the visitor, startup, user
 * and statisticsType extras, and wires clicks and text changes to separate listener classes in
 * this package, which reach back through the package-visible fields and methods. bindPhone
 * validates the number and hands the trimmed phone and its argument to
 * AccountBindCaptchaResultCallback through a session-id request. Leaving the screen either opens a
 * confirm popup, when started with IS_STARTUP, or logs out and finishes. It also finishes on event
 * 120000 and handles results for requests 221 and 212.
 */
package com.ixveno.light.activity.loginregister;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.im.AccountManager;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.RegexUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.util.session.SessionManager;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

/**
 * 绑定手机号页面
 */
public class AccountBindPhoneActivity extends BaseActivity {

    /** 用户结果集*/
    private User user;
    /** 获得验证码按钮*/
    TextView loginVerifyView;
    /** 根布局*/
    private LinearLayout rootLayout;
    /** 国家区域编号布局*/
    private View areaCodeLayout;
    /** 国家区域编号*/
    TextView areaCodeView;
    /** 手机号输入框*/
    private EditText phoneInput;
    /** 返回控件*/
    private LinearLayout backLayout;
    /** 判断是否第一次进入*/
    private boolean isStartup = false;
    /** 确认对话框*/
    private ConfirmPopupWindow registerAgainDialog;
    /** 统计类型*/
    String statisticsType;
    /** 判断是否是游客*/
    private boolean isVisitor;

    @Override
    public String getTag() {
        return "绑定手机号页";
    }

    private void initViews() {
        rootLayout = findViewById(R.id.root_view);
        areaCodeLayout = findViewById(R.id.rl_area_code);
        areaCodeView = findViewById(R.id.tv_area_code);
        phoneInput = findViewById(R.id.et_phone);
        loginVerifyView = findViewById(R.id.tv_login_verify);
        backLayout = findViewById(R.id.activity_banner_back_ll);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras default to false and null, and with no intent the fields keep those
            // defaults, so such a launch behaves as a non-startup bind with no user.
            isVisitor = intent.getBooleanExtra("IS_VISITOR", false);
            isStartup = intent.getBooleanExtra("IS_STARTUP", false);
            user = (User) intent.getSerializableExtra("user");
            statisticsType = (String) intent.getStringExtra("statisticsType");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs findViewById, and views must exist before
        // initListeners attaches to them.
        setContentView(R.layout.activity_account_bind_phone);
        setFullScreen(false);
        parseIntent();
        initViews();
        initListeners();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        switch (eventMessage.getCode()) {
            // Event 120000 closes this screen; other codes are ignored after the base class has
            // seen them.
            case 120000: {
                finish();
            }
            break;
            default:
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden first, in both branches.
        KeyboardUtils.hideKeyboard(this, phoneInput, 0);
        if (isStartup) {
            // With IS_STARTUP the back press only opens a yes/no popup; what confirming does is
            // left to AccountBindBackAction.
            registerAgainDialog = ConfirmPopupWindow
                    .ConfirmPopupWindowBuilder
                    .init(this)
                    .setTitle(getString(R.string.str_register_again))
                    .setCancelText("否")
                    .setConfirmText("是")
                    .setConfirmListener(new AccountBindBackAction(this))
                    .build();
            registerAgainDialog.show();
        } else {
            // Otherwise leaving without binding logs the account out before closing.
            logout();
            finish();
        }
    }

    final void logout() {
        AccountManager.getInStance().logOut(this);
    }

    private void initListeners() {
        backLayout.setOnClickListener(new AccountBindBackClickListener(this));
        areaCodeLayout.setOnClickListener(new AccountBindCountryClickListener(this));
        loginVerifyView.setOnClickListener(new AccountBindGetCodeClickListener(this));
        phoneInput.addTextChangedListener(new AccountBindPhoneWatcher(this));
        rootLayout.setOnClickListener(v -> ScreenUtils.hideSoftKeyboard(AccountBindPhoneActivity.this));
    }

    /**
     * Runs the network check, then isPhoneValid, then showLoading before the session-id request;
     * the argument is passed unchanged to AccountBindCaptchaResultCallback with the trimmed phone.
     */
    final void bindPhone(String it) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }

        if (isPhoneValid()) {
            String phone = phoneInput.getText().toString().trim();
            showLoading();
            SessionManager.getSessionId(this, new AccountBindCaptchaResultCallback(this, phone, it));
        }
    }

    /**
     * Checks run in order, so an empty field reports err_mobile_empty and never reaches the digit
     * pattern; any other text failing the 5 to 30 digit pattern reports err_mobile_invalid.
     */
    private boolean isPhoneValid() {
        String phone = phoneInput.getText().toString().trim();
        if (phone == null || "".equals(phone.trim())) {
            showToast(R.string.err_mobile_empty, false);
            return false;
        }
        if (!RegexUtils.isMatch(phone, "[0-9]{5,30}")) {
            showToast(R.string.err_mobile_invalid, false);
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored entirely, including the super call.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 221:
                // A new area code clears the typed number and disables the code button, so the
                // number has to be typed again for the new area.
                String areaCode = data.getStringExtra("AREA_CODE");
                areaCodeView.setText(areaCode);
                phoneInput.setText("");
                loginVerifyView.setEnabled(false);
                break;
            case 212:
                // With no user passed in, a 212 result restarts at LoginEntryActivity, closes
                // every activity but the main one, and returns before super.
                if (user == null) {
                    Intent intent = new Intent(this, LoginEntryActivity.class);
                    startActivity(intent);
                    SystemUtils.finishAllActivityExceptMain();
                    return;
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
