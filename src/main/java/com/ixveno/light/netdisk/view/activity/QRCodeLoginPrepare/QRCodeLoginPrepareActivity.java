/*
 * Page shown before scanning a login QR code. Its type extra picks the texts, image and copied
 * address; the scan button opens the scanner, and onActivityResult splits the scanned text into
 * parameters and, by the t value, asks the presenter to check code c against the pan or client
 * service. A successful check opens the confirm page with the code and a type, and the net disk
 * login success event from a confirmed pan login closes this page.
 */
package com.ixveno.light.netdisk.view.activity.QRCodeLoginPrepare;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ixveno.light.R;
import com.ixveno.light.netdisk.view.activity.QRCodeLoginConfirm.QRCodeLoginConfirmActivity;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.mvp.BaseMvpActivity;
import com.ixveno.lightlibrary.util.StringUtils;

import java.util.Map;

/**
 * 扫码登陆前置页面 ---> 准备 扫码
 */
public class QRCodeLoginPrepareActivity extends BaseMvpActivity<ScanLoginPresenterImpl> implements ScanLoginView {

    /**
     * Values of the type extra, also passed on to the confirm page, where 0 selects the pan
     * confirm and other values the client confirm.
     */
    public static final int PAN_WEB = 0;
    public static final int WEB_CLIENT = 1;
    /**
     * Package-visible so PrepareClickListener can read it to choose the copied address.
     */
    int type = PAN_WEB;
    private View backLayout;
    private TextView titleTv,tipTv;
    private ImageView qrImageView;

    private TextView copyTv;
    private TextView scanTv;

    /**
     * Handles copy and scan; back uses its own BackClickListener.
     */
    private NoDoubleClickListener clickListener = new PrepareClickListener(this);


    @Override
    protected boolean isRegisteredEventBus() {
        // Needed for onReceiveEvent to get the login success event posted by the confirm flow.
        return true;
    }

    @Override
    protected ScanLoginPresenterImpl loadPresenter() {
        return new ScanLoginPresenterImpl();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setFullScreen(false);
        // Set before initViews, which reads it; a missing extra means PAN_WEB.
        type = getIntent().getIntExtra("type", PAN_WEB);
        initViews();
    }

    private void initViews() {
        backLayout = findViewById(R.id.activity_banner_back_ll);
        backLayout.setOnClickListener(new BackClickListener(this));
        titleTv = findViewById(R.id.activity_banner_title_tv);
        tipTv = findViewById(R.id.tv1);
        qrImageView = findViewById(R.id.image_iv);
        copyTv = findViewById(R.id.copy_tv);
        scanTv = findViewById(R.id.scan_qrcode_tv);
        copyTv.setOnClickListener(clickListener);
        scanTv.setOnClickListener(clickListener);
        // Only WEB_CLIENT changes the title; the PAN_WEB branch replaces the copy text and tip
        // instead.
        if (type == WEB_CLIENT) {
           titleTv.setText(R.string.scan_web_qrcode_title);
            qrImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_login_light_web_csf));
        } else {
            copyTv.setText(R.string.scan_login_web);
            tipTv.setText(R.string.qrcode_login_web);
            qrImageView.setImageDrawable(getResources().getDrawable(R.drawable.img_login_light_netdisk_csf));
        }
    }


    @Override
    public String getTag() {
        return "扫码登陆准备";
    }

    /**
     * 在PC 端扫码成功,跳往确认页
     */
    @Override
    public void scanWebLoginSuccess(String code) {
        // Type is fixed to PAN_WEB so the confirm page calls confirmLogin.
        Intent intent = new Intent();
        intent.putExtra("CODE", code);
        intent.putExtra("type", PAN_WEB);
        intent.setClass(this, QRCodeLoginConfirmActivity.class);
        startActivity(intent);
    }

    /**
     * Same hand-off as scanWebLoginSuccess. The type follows the scanned "t" value, not this
     * page's intent.
     */
    @Override
    public void scanWebClientLoginSuccess(String code) {
        Intent intent = new Intent();
        intent.putExtra("CODE", code);
        intent.putExtra("type", WEB_CLIENT);
        intent.setClass(this, QRCodeLoginConfirmActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for results that are not from the scanner, and null contents means the scan
        // was cancelled.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String uri = result.getContents();
                if (!StringUtils.isEmpty(uri)) {
                    try {
                        // 二维码参数: t 为登录类型, c 为登录码
                        Map<String, String> strMap = StringUtils.urlSplit(uri);
                        // Scans whose t matches neither value are ignored without feedback, as are
                        // empty parameter maps.
                        if (strMap != null && strMap.size() > 0) {
                            String van = strMap.get("t");
                            // netDiskLogin is matched in any case, webLogin only exactly; e.g.
                            // t=NETDISKLOGIN goes to scanWebLoginCode, while t=WEBLOGIN is
                            // ignored.
                            if ("netDiskLogin".equalsIgnoreCase(van)) {
                                String code = strMap.get("c");
                                presenter.scanWebLoginCode(code);

                            } else if ("webLogin".equals(van)) {
                                String code = strMap.get("c");
                                presenter.scanWebClientLogin(code);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged; the user sees nothing.
                        e.printStackTrace();
                    }


                }
            }

        }
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        super.onReceiveEvent(eventMessage);
        int code = eventMessage.getCode();
        // Closes this page once a pan login is confirmed, so going back does not return to it.
        if (code == EventCodes.EVENT_NETDISK_LOGIN_SUCCESS) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code_login_prepare;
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
