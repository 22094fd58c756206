/*
 * Confirmation page shown after a code is scanned: it reads the login code and a type from its
 * intent, sets titles for that type, and on the confirm button sends the code through the
 * presenter. Type 0 uses confirmLogin and any other type uses confirmLoginClient with the type
 * passed along. A success callback from either path closes the page; back and cancel close it
 * without sending anything.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;

/**
 * 扫描web 登录
 */
public class QRCodeLoginConfirmActivity extends BaseMvpActivity<ConfirmLoginPresenterImpl> implements ConfirmLoginView {

    /**
     * Login code from the CODE extra; stays null if there is no intent.
     */
    String code;
    /**
     * 0 when the extra is missing; chooses both the title text and which presenter call the
     * confirm button makes.
     */
    int type = 0;
    private View backLayout;
    private TextView titleTv,loginTitleTv,loginHintTv;
    private TextView confirmTv, cancelTv;

    /**
     * Shared by the back, confirm and cancel views; the switch on the view id picks the action.
     */
    private NoDoubleClickListener clickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.activity_banner_back_ll:
                    finish();
                    break;
                case R.id.common_confirm_tv:
                    // Type 0 goes to the pan confirm call; any other value, e.g. type 1, reaches
                    // confirmLoginClient(code, 1).
                    if (type == 0) {
                        presenter.confirmLogin(code);
                    } else {
                        presenter.confirmLoginClient(code, type);
                    }
                    break;
                case R.id.common_cancel_tv:
                    finish();
                    break;

            }
        }
    };

    @Override
    protected ConfirmLoginPresenterImpl loadPresenter() {
        return new ConfirmLoginPresenterImpl();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setFullScreen(false);
        // parseIntent must run before initViews, because initViews reads type to choose the
        // titles.
        parseIntent();
        initViews();
    }

    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(clickListener);
        titleTv = findViewById(R.id.activity_banner_title_tv);
        cancelTv = findViewById(R.id.common_cancel_tv);
        loginTitleTv = findViewById(R.id.tv1);
        loginHintTv = findViewById(R.id.tv2);
        if (type == 0) {
            titleTv.setText(R.string.scan_web_qrcode_title);
        } else {
            titleTv.setText("扫描登录");
        }

        // Only type 1 changes the body texts; other non-zero types keep the layout's defaults but
        // still get the non-zero title.
        if (type == 1) {
            loginTitleTv.setText("示例助手登录确认");
            loginHintTv.setText("请不要扫描示例助手以外的二维码");
        }

        confirmTv = findViewById(R.id.common_confirm_tv);
        confirmTv.setOnClickListener(clickListener);
        cancelTv.setOnClickListener(clickListener);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            code = intent.getStringExtra("CODE");
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    public String getTag() {
        return "扫码登陆确认";
    }

    @Override
    public void confirmLoginSuccess() {
        finish();
    }

    @Override
    public void confirmLoginClientSuccess() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_login_confirm;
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
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
