/*
 * Second step of changing the bound phone number: the user picks an area code and types a new
 * number. checkPhoneExists validates the number and asks UserRequestManager.checkUserExist whether
 * it exists, handing the number and area code to a ReplaceBindPhone2ExistCallback. The
 * next-button, area-code and text-change listeners are separate classes that receive this
 * activity. Results come back through onActivityResult: request code 223 delivers a new area code,
 * and 205 closes this screen with RESULT_OK.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.RegexUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

public class ReplaceBindPhone2Activity extends BaseActivity implements View.OnClickListener {



    private View backLayout;
    private TextView titleView;
    TextView areaCodeView;
    TextView verifyView;
    private View areaCodeLayout;
    private EditText phoneEdit;
    private TextView errorTipView;
    private Handler handler;





    /**
     * 初始化界面
     */
    private void initViews() {
        // 返回视图
        backLayout = findViewById(R.id.activity_banner_back_ll);
        // The back area is routed to onClick, which finishes without setting a result.
        backLayout.setOnClickListener(this);

        // 标题
        titleView = (TextView) findViewById(R.id.activity_banner_title_tv);
        titleView.setText(R.string.str_change_phone);

        // 下一步
        verifyView = (TextView) findViewById(R.id.captcha_verify_tv);
        // 区号
        areaCodeLayout = findViewById(R.id.area_code_rl);
        areaCodeView = (TextView) findViewById(R.id.area_code_tv);
        verifyView.setOnClickListener(new ReplaceBindPhone2NextClickListener(this));

        // 输入手机号
        phoneEdit = (EditText) findViewById(R.id.replace_phone_et);

        // 错误提示信息
        errorTipView = (TextView) findViewById(R.id.error_tip_tv);

        // 选择区号
        areaCodeLayout.setOnClickListener(new CountryCodePickClickListener(this));
        // 输入手机号
        phoneEdit.addTextChangedListener(new BindPhoneTextWatcher(this));

        // 隐藏手机键盘
        findViewById(R.id.root_view)
                .setOnClickListener(view -> ScreenUtils.hideSoftKeyboard(this));
    }





    /**
     * 当activity跳转返回时调用此方法
     * @param requestCode 请求码，用来定位调用的是哪个意图
     * @param resultCode 返回码
     * @param data 返回的意图
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled pick, leaves the area code and
        // the typed number untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 223) {
            // A 223 result carries the chosen code under AREA_CODE. The typed number is cleared
            // and the next button disabled, so a number entered for the previous area code is not
            // sent with the new one.
            String areaCode = data.getStringExtra("AREA_CODE");
            areaCodeView.setText(areaCode);
            phoneEdit.setText("");
            verifyView.setEnabled(false);
        } else if (requestCode == 205) {
            // A 205 result reports RESULT_OK to this screen's own caller and closes it.
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }







    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_banner_back_ll) {
            finish();
        }
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_bind_phone2);
        setFullScreen(false);
        handler = new Handler();
        initViews();
        initData();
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
        return "更换绑定手机号2页面";
    }

    /**
     * 检查手机号是否存在
     */
    final void checkPhoneExists(String areaCode) {
        // The network check comes first, so when offline the user gets only a toast and no
        // validation tip.
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
            return;
        }
        if (isPhoneValid()) {
            // Clears any tip left by an earlier failed attempt before the request goes out.
            errorTipView.setVisibility(View.INVISIBLE);
            String phone = phoneEdit.getText().toString().trim();
            // The loading indicator is not dismissed in this method; the request is asynchronous
            // and its outcome goes to the callback.
            showLoading();

            // The callback receives the phone and area code as read at this moment, so later edits
            // to the field do not change what it sees.
            UserRequestManager.obtain().checkUserExist(phone, areaCode,
                    new ReplaceBindPhone2ExistCallback(this, phone, areaCode));
        }
    }

    /**
     * 验证手机号是否有效
     * @return true表示有效，false表示无效
     */
    private boolean isPhoneValid() {
        String phone = phoneEdit.getText().toString().trim();
        // The value is already trimmed, so whitespace-only input is reported as empty rather than
        // invalid.
        if (phone == null || "".equals(phone.trim())) {
            errorTipView.setVisibility(View.VISIBLE);
            errorTipView.setText(R.string.err_mobile_empty);
            return false;
        }
        // The pattern describes 5 to 30 ASCII digits with no plus sign, spaces or dashes, so input
        // such as 138 0000 0000 with spaces does not fit it.
        String regex = "[0-9]{5,30}";
        if (!RegexUtils.isMatch(phone, regex)){
            errorTipView.setVisibility(View.VISIBLE);
            errorTipView.setText(R.string.err_mobile_invalid);
            return false;
        }
        return true;
    }

    private void initData() {

    }
}
