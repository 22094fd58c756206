/*
 * Receives WeChat's results through handleIntent, which calls onReq or onResp. A successful login
 * keeps the activity open and runs HTTP requests through request. The code-for-token exchange
 * posts message what 1 with the token and openid, and requestUserInfo posts what 2 with the
 * profile. Each request runs on its own thread, and any failure ends the login on the UI thread
 * with a toast, a stop broadcast and finish. Every other path finishes at once.
 */
package com.ixveno.light.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat's answer to a login or a share. A login turns the code into an access token and the
 * user's profile (WXLoginHandler broadcasts them); a share is broadcast as success or failure.
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Both values go into the token exchange URL.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * Message codes the handler receives: 1 for the token result and 2 for the profile.
     */
    final int openIdAccessTokenWhat = 1;
    final int nicknameUidWhat = 2;
    String openID;
    String accessToken;
    /**
     * Taken from expires_in in the token response; optLong gives 0 if the field is missing.
     */
    long expiresin;
    /**
     * Taken from the profile's sex field, or 1 when the field is missing.
     */
    int gender;
    /** 0: the login screen's login (the other broadcast is for a second login flow). */
    int flag;
    private IWXAPI wxApi;
    private final WXLoginHandler handler = new WXLoginHandler(this);
    /**
     * One client serves both requests.
     */
    private final OkHttpClient httpClient = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check.
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest callback.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled, and the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // SendAuth.Resp marks a login; any other response is taken as a share result.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                showLoading();
                // Returns without finish so the screen stays open while the token is fetched.
                requestAccessToken(((SendAuth.Resp) resp).code);
                return;
            }
            // A cancelled or failed login only broadcasts that loading has stopped.
            broadcast("lightBROADCAST_WEIXIN_LOGIN_LOADING_STOP");
        } else {
            broadcast(resp.errCode == BaseResp.ErrCode.ERR_OK ? "lightBROADCAST_WX_SHARE_SUCCESS" : "lightBROADCAST_WX_SHARE_FAIL");
        }
        finish();
    }

    private void requestAccessToken(String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        request(url, json -> {
            // Only expiresin is kept in a field; the token and openid go out in the message.
            expiresin = json.optLong("expires_in");
            Bundle bundle = new Bundle();
            bundle.putString("access_token", json.optString("access_token"));
            bundle.putString("openid", json.optString("openid"));
            return bundle;
        }, openIdAccessTokenWhat);
    }

    /** Second step of the login: the profile of the user that the token belongs to. */
    void requestUserInfo(String openId, String token) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + token + "&openid=" + openId;
        request(url, json -> {
            gender = json.optInt("sex", 1);
            Bundle bundle = new Bundle();
            bundle.putString("nickname", json.optString("nickname"));
            bundle.putString("unionid", json.optString("unionid"));
            bundle.putString("headimgurl", json.optString("headimgurl"));
            return bundle;
        }, nicknameUidWhat);
    }

    private interface ResultReader {
        Bundle read(JSONObject json);
    }

    /** GETs url on a worker thread; the reader's bundle goes to the handler as message what. */
    private void request(String url, ResultReader reader, int what) {
        // A new thread per request keeps the network calls off the main thread.
        new Thread(() -> {
            // try-with-resources closes the response even when parsing fails.
            try (Response response = httpClient.newCall(new Request.Builder().url(url).build()).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                Message.obtain(handler, what, reader.read(json)).sendToTarget();
            } catch (Exception e) {
                // The failure steps touch the UI and the activity, so they run on the UI thread.
                runOnUiThread(() -> {
                    dismissLoading();
                    showToast("微信登录失败", false);
                    broadcast("lightBROADCAST_WEIXIN_LOGIN_LOADING_STOP");
                    finish();
                });
            }
        }).start();
    }

    private void broadcast(String action) {
        // setPackage limits the broadcast to receivers in this app.
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    @Override
    public String getTag() {
        return "微信回调页";
    }
}
