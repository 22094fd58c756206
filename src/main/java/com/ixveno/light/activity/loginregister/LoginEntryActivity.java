/*
 * Entry screen for login. It shows a paged guide with an indicator and routes the user to one-tap
 * phone login through JVerification, to WeChat or QQ login, or to the SMS login screen.
 * Third-party logins end in handleThirdPartyLogin, which either opens the JVerification bind-phone
 * auth page or falls back to AccountBindPhoneActivity. The listener classes share loginIdle with
 * this activity: it is cleared when a request starts and set again on resume, on fallbacks, on QQ
 * error or cancel, and on auth page events. A 4-second interval runs from onCreate until onDestroy
 * disposes it.
 */
package com.ixveno.light.activity.loginregister;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.ixveno.light.R;
import com.ixveno.light.adapter.GuideAdapter;
import com.ixveno.light.im.LoginAgreementHelper;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.widget.IndicatorView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.QQLoginInfoBO;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class LoginEntryActivity extends BaseActivity {
    /**
     * Static, so every instance shares it. When true, the one-tap and third-party flows skip
     * preLogin and open the auth page straight away, and preGetToken returns early.
     */
    public static boolean PreGetToken = false;
    ViewPager guidePager;
    IndicatorView guideIndicator;
    IWXAPI wxApi;
    Tencent tencent;
    /**
     * User from the last third-party login. handleThirdPartyLogin sets it, and the bind UI's
     * custom button sends it as the "user" extra.
     */
    User pendingUser;
    QqLoginListener qqListener;
    /**
     * loginByCommonAccount clears it when a request starts. It is set back to true on resume, on
     * fallbacks, on QQ error or cancel, and on any auth page event.
     */
    boolean loginIdle = true;
    /**
     * Set when leaving the auth page for phone binding; AuthPageListener reads it once to skip the
     * logout and then clears it.
     */
    boolean jumpingToBindPhone = false;
    private JVerifyUIConfig otherPhoneUiConfig, bindPhoneUiConfig;
    private TextView wechatLoginView, qqLoginView;
    private BroadcastReceiver loginReceiver;
    private Disposable tokenPollingDisposable;
    private NoDoubleClickListener phoneClickListener = new LoginEntryPhoneClickListener(this);
    List<View> guideViews = new ArrayList<>();
    /**
     * One guide page is built per id, so the pager and the indicator count both follow this
     * array's length, which is four here.
     */
    private int[] guideImageIds = {R.drawable.login_guide1, R.drawable.login_guide2, R.drawable.login_guide3, R.drawable.login_guide4};

    /**
     * One-element static array holding a flag shared across instances; onCreate resets it to
     * false.
     */
    public static final boolean[] noDoubleClick = {false};

    /**
     * Wires the WeChat and QQ buttons. It reads views found in onCreate, so it must run after they
     * are assigned.
     */
    public void geetestAuto() {

        wechatLoginView.setOnClickListener(new LoginEntryWechatLoginClickListener(this));
        qqLoginView.setOnClickListener(new LoginEntryQqLoginClickListener(this));
    }

    
    @Override
    public String getTag() {
        return "登录注册首页";
    }

    
    /**
     * expires_in is treated as seconds and turned into an absolute epoch time in milliseconds; for
     * example, 7200 becomes now plus 7,200,000. QQLoginListener receives this time along with the
     * login info for the profile request.
     */
    public void getQQUserInfo(final QQLoginInfoBO loginInfoBO) {
        long expiresIn = Long.valueOf(loginInfoBO.getExpires_in());
        String expiresAt = String.valueOf(System.currentTimeMillis() + expiresIn * 1000);
        UserInfo userInfo = new UserInfo(this, tencent.getQQToken());
        userInfo.getUserInfo(new QQLoginListener(this, loginInfoBO, expiresAt));
    }

    
    public void loginByCommonAccount(String account, String unionId, String areaCode, String avatar, String nickname, String sex, int loginType, String birthday) {
        loginIdle = false;
        // The server call takes sex before areaCode and an empty string after avatar, so the
        // argument order here differs from this method's own parameters.
        UserRequestManager.obtain().loginByCommonAccount(account, unionId, sex, areaCode, avatar, "", nickname, loginType, 0, birthday, new LoginResultCallback(this, account));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the QQ SDK result to qqListener, whose onComplete parses the token and calls
        // getQQUserInfo.
        Tencent.handleResultData(data, qqListener);
    }

    @Override
    public void onBackPressed() {
        // Back moves the whole task to the background instead of finishing this screen.
        moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_entry);
        // Finishes every tracked activity that is not a LoginEntryActivity before the rest of the
        // screen is built.
        finishOtherActivities();
        ((TextView) findViewById(R.id.tv_agreement)).setText(LoginAgreementHelper.getLoginAgreementSpan(this));
        ((TextView) findViewById(R.id.tv_agreement)).setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_phone).setOnClickListener(phoneClickListener);
        wechatLoginView = (TextView) findViewById(R.id.tv_wechat);
        qqLoginView = (TextView) findViewById(R.id.tv_qq);
        initGuideViews();
        // The interval started here lives until onDestroy disposes it.
        startTokenPolling();

        //初始化otherPhoneUiConfig
        initOtherPhoneUi();

        //初始化bindPhoneUiConfig
        initBindPhoneUi();
        // Creates the WeChat and QQ SDK handles and qqListener before geetestAuto wires the login
        // buttons.
        initThirdPartySdks();
        registerLoginReceiver();
        geetestAuto();
        noDoubleClick[0] = false;
        // READ_PHONE_STATE is requested on every create; LoginEntryPermissionCallback handles the
        // outcome.
        PermissionUtils.requestRxPermissions(this, new RxPermissions(this), new LoginEntryPermissionCallback(this), Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        // Disposing stops the ticks so their consumers no longer run against a destroyed activity;
        // the receiver is unregistered for the same reason.
        if (null != tokenPollingDisposable) {
            tokenPollingDisposable.dispose();
            tokenPollingDisposable = null;
        }
        if (null != loginReceiver) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen always marks login idle again, whatever flow left it.
        loginIdle = true;
    }

    
    private void startTokenPolling() {
        // Ticks 0, 1, 2 and so on every 4 seconds, the first after 4 seconds, and delivers them on
        // the main thread; errors go to LoginEntryErrorConsumer.
        tokenPollingDisposable = Observable.interval(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginEntryBannerTickConsumer(this), new LoginEntryErrorConsumer(this));
    }

    
    private void finishOtherActivities() {
        List<Activity> list = BaseApplication.mActivitys;
        // The shared list may be null and may hold null entries; both cases are skipped.
        if (null != list) {
            for (Activity activity : list) {
                if (activity != null && !(activity instanceof LoginEntryActivity)) {
                    activity.finish();
                }
            }
        }
    }

    
    //一键登录
    final void startOneKeyLogin() {
        // Loading stays shown while preLogin runs or the auth page opens; only the unavailable
        // branch dismisses it here.
        showLoading(false);
        if (JVerificationInterface.checkVerifyEnable(this)) {
            //获取到token后拉起授权页面
            if (LoginEntryActivity.PreGetToken) {
                startAuthPage();
            } else {
                // preLogin times out after 5000 ms; LoginEntryPreLoginResultListener decides what
                // follows.
                JVerificationInterface.preLogin(this, 5000, new LoginEntryPreLoginResultListener(this));
            }
        } else {
            // Without one-tap verification, the flow falls back to the SMS screen and marks login
            // idle.
            dismissLoading();
            goToLoginRegister();
            loginIdle = true;
        }
    }

    
    /**
     * Builds the JVerify page used to bind a phone after a third-party login. It differs from
     * initOtherPhoneUi only in its texts, a number field offset of 148 instead of 149, and its
     * custom button.
     */
    private void initBindPhoneUi() {
        TextView otherLoginBtn = new TextView(this);
        otherLoginBtn.setTextColor(Color.parseColor("#5AC3BE"));
        otherLoginBtn.setText("绑定其他手机号");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The custom link sits 337 dp from the top, converted to pixels; the padding of 15 is in
        // raw pixels.
        lp.setMargins(0, ScreenUtils.dip2px(this, 337), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginBtn.setLayoutParams(lp);
        otherLoginBtn.setPadding(15, 15, 15, 15);
        bindPhoneUiConfig = new JVerifyUIConfig.Builder()
                //自定义授权弹出页面
                .setAuthBGImgPath("jiguang_auth_bg")
                .setLogBtnImgPath("btn_normal_bg_corners_4dp")
                //设置自定义导航栏
                .setNavColor(Color.parseColor("#FFFFFF"))
                .setNavReturnImgPath("login_close")
                .setStatusBarColorWithNav(true)

                //设置logo
                .setLogoImgPath("icon_timing_login")
                .setLogoWidth(68)
                .setLogoHeight(68)
                .setLogoOffsetY(45)

                //设置号码
                .setNumberColor(Color.parseColor("#000000"))
                .setNumberSize(18)
                .setNumFieldOffsetY(148)

                //设置登录按钮
                .setLogBtnText("绑定手机号")
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnOffsetY(205)
                .setLogBtnWidth(280)
                .setLogBtnHeight(40)

                .setSloganTextColor(Color.parseColor("#B2B2B2"))
                .setSloganOffsetY(253)

                //隐私条款
                .setPrivacyState(true)
                .setPrivacyOffsetY(20)
                .setPrivacyText("登录即同意", "", "", "并授权猩猩点灯获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#5AC3BE"))
                //绑定其他手机号
                .addCustomView(otherLoginBtn, false, (context, view) -> {
                    // Set before the auth page is dismissed, so that if a page event follows,
                    // AuthPageListener skips the logout.
                    jumpingToBindPhone = true;
                    Intent intent = new Intent(context, AccountBindPhoneActivity.class);
                    intent.putExtra("user", pendingUser);
                    startActivity(intent);
                    JVerificationInterface.dismissLoginAuthActivity();
                })
                .build();
    }

    
    private void initThirdPartySdks() {
        // The same app id string both creates and registers the WeChat API.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // Receives QQ results forwarded from onActivityResult.
        qqListener = new QqLoginListener();
    }

    
    /**
     * Builds the JVerify page for one-tap login; its custom button opens LoginRegisterActivity and
     * closes the auth page.
     */
    private void initOtherPhoneUi() {
        TextView otherLoginBtn = new TextView(this);
        otherLoginBtn.setTextColor(Color.parseColor("#5AC3BE"));
        otherLoginBtn.setText("其它手机号登录");
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, ScreenUtils.dip2px(this, 337), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        otherLoginBtn.setLayoutParams(lp);
        otherLoginBtn.setPadding(15, 15, 15, 15);
        otherPhoneUiConfig = new JVerifyUIConfig.Builder()
                //自定义授权弹出页面
                .setAuthBGImgPath("jiguang_auth_bg")
                .setLogBtnImgPath("btn_normal_bg_corners_4dp")
                //设置自定义导航栏
                .setNavColor(Color.parseColor("#FFFFFF"))
                .setNavReturnImgPath("login_close")
                .setStatusBarColorWithNav(true)

                //设置logo
                .setLogoImgPath("icon_timing_login")
                .setLogoWidth(68)
                .setLogoHeight(68)
                .setLogoOffsetY(45)

                //设置号码
                .setNumberColor(Color.parseColor("#000000"))
                .setNumberSize(18)
                .setNumFieldOffsetY(149)

                //设置登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor("#FFFFFF"))
                .setLogBtnOffsetY(205)
                .setLogBtnWidth(280)
                .setLogBtnHeight(40)

                .setSloganTextColor(Color.parseColor("#B2B2B2"))
                .setSloganOffsetY(253)

                //隐私条款
                .setPrivacyState(true)
                .setPrivacyOffsetY(20)
                .setPrivacyText("登录即同意", "", "", "并授权猩猩点灯获取本机号码")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#5AC3BE"))
                //其它手机号登录
                .addCustomView(otherLoginBtn, false, (context, view) -> {
                    startActivity(new Intent(context, LoginRegisterActivity.class));
                    JVerificationInterface.dismissLoginAuthActivity();
                })
                .build();
    }

    
    /**
     * Creates one full-size ImageView per drawable, all sharing one LayoutParams object. It then
     * sizes the indicator to the page count and selects page 0.
     */
    private void initGuideViews() {
        guidePager = (ViewPager) findViewById(R.id.vp_imgage);
        guideIndicator = (IndicatorView) findViewById(R.id.indicator);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        for (int image : guideImageIds) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(image);

            guideViews.add(iv);
            iv.setLayoutParams(params);
        }
        guidePager.setAdapter(new GuideAdapter(guideViews));
        guidePager.setCurrentItem(0);
        guidePager.addOnPageChangeListener(new LoginEntryPageChangeListener(this));

        guideIndicator.setCount(guideViews.size());
        guideIndicator.setDefaultColor(Color.parseColor("#FFDDDDDD"));
        guideIndicator.setSelectionColor(Color.parseColor("#5AC3BE"));
        guideIndicator.setSpacing(ScreenUtils.dp2px(4.5f));
        guideIndicator.setPointWidth(ScreenUtils.dp2px(5f));
        guideIndicator.setCurrentIndex(0);

    }


    
    //获取手机号码
    final void preGetToken() {
        // Returns early when PreGetToken is already set. When verification is unavailable, nothing
        // runs and no callback follows.
        if (PreGetToken) return;
        if (JVerificationInterface.checkVerifyEnable(this)) {
            JVerificationInterface.preLogin(this, 5000, new LoginEntryPreLoginCallback(this));
        }
    }


    
    /**
     * Both WeChat login actions go to one receiver, which is unregistered in onDestroy.
     */
    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("lightBROADCAST_WEIXIN_LOGIN_LOADING_STOP");
        filter.addAction("lightBROADCAST_WEIXIN_LOGIN");
        loginReceiver = new LoginEntryWechatReceiver(this);
        registerReceiver(loginReceiver, filter);
    }

    
    //拉起授权页面
    final void startAuthPage() {
        // The UI config is set on the SDK just before loginAuth, because startBindPhoneAuth sets a
        // different config on the same SDK.
        JVerificationInterface.setCustomUIWithConfig(otherPhoneUiConfig);
        JVerificationInterface.loginAuth(this, false, new LoginVerifyListener(this), new LoginAuthPageListener(this));
    }

    
    final void goToLoginRegister() {
        startActivity(new Intent(this, LoginRegisterActivity.class));
    }

    
    /**
     * The user is stored before the network check. When offline, the method only shows a toast and
     * leaves loginIdle and loading as they were.
     */
    final void handleThirdPartyLogin(final User user, final String type) {
        this.pendingUser = user;
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(getString(R.string.tips_not_net), false);
            return;
        }
        if (JVerificationInterface.checkVerifyEnable(this)) {
            //获取到token后拉起授权页面
            if (LoginEntryActivity.PreGetToken) {
                startBindPhoneAuth(type);
            } else {
                // PreLoginResultListener takes type and user so it can reach the same two outcomes
                // once preLogin returns.
                JVerificationInterface.preLogin(this, 5000, new PreLoginResultListener(this, type, user));
            }
        } else {
            loginIdle = true;
            dismissLoading();
            Intent intent = new Intent(this, AccountBindPhoneActivity.class);
            intent.putExtra("user", user);
            // Type "1" maps to qq; any other value, null included, maps to wechat.
            intent.putExtra("statisticsType", "1".equals(type) ? "qq" : "wechat");
            startActivity(intent);
        }
    }

    
    /**
     * Applies the bind-phone UI, dismisses loading and opens the auth page; VerifyResultListener
     * gets the verification result and AuthPageListener gets the page events.
     */
    final void startBindPhoneAuth(String type) {
        Random rd = new Random();
        StringBuffer code = new StringBuffer();

        for (int i = 0; i < 6; i++) {
            code.append("" + "0123456789".charAt(rd.nextInt(9)));
        }

        String captcha = code.toString();

        JVerificationInterface.setCustomUIWithConfig(bindPhoneUiConfig);
        dismissLoading();
        JVerificationInterface.loginAuth(this, false, new VerifyResultListener(this, type), new AuthPageListener(this));
    }

    /**
     * QQ login callback. On success it parses the JSON result into QQLoginInfoBO, sets the openid
     * and token on the shared Tencent instance, and fetches the profile; error and cancel only
     * mark login idle.
     */
    public class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object object) {

            Gson gson = new Gson();
            String jsonString = String.valueOf(object);
            QQLoginInfoBO loginInfoBO = gson.fromJson(jsonString, QQLoginInfoBO.class);
            tencent.setOpenId(loginInfoBO.getOpenid());
            // The expiry goes to the SDK as given; getQQUserInfo separately turns it into an
            // absolute time.
            tencent.setAccessToken(loginInfoBO.getAccess_token(), String.valueOf(loginInfoBO.getExpires_in()));
            getQQUserInfo(loginInfoBO);

        }

        @Override
        public void onError(UiError uiError) {
            loginIdle = true;
        }

        @Override
        public void onCancel() {
            loginIdle = true;
        }
    }
}
