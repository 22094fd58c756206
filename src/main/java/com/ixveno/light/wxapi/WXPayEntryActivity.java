package com.ixveno.light.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a payment, broadcast to the screens that wait for it. Success only means that
 * WeChat says so: the screens then ask the server, which alone decides whether the order is paid.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            sendBroadcast(new Intent("lightBROADCAST_COMMON_WXPAY_SUCCESS").setPackage(getPackageName()));
        } else {
            sendBroadcast(new Intent("lightBROADCAST_COMMON_WXPAY_CANCEL").setPackage(getPackageName()));
        }
        finish();
    }

    @Override
    public String getTag() {
        return "微信支付回调页";
    }
}
