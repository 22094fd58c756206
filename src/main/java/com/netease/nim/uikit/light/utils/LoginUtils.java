/*
 * Logs the user into NIM. getNeteaseInfo fetches an accid and token from the backend, saves them
 * to Preferences, then neteaseLogin calls AuthService. On success, neteaseLogin records the
 * account in IMCache, applies notification settings, tells the UIKit, warms the user-info cache
 * through IMUtils, and notifies the static YunXinLoginCallback. That callback, the singleton and
 * statusCode are static and shared by every login path, so getLoginInfo must set the callback
 * before it starts the fetch. checkUpdate keeps a saved version code and market channel in
 * AppSettings.
 */
package com.netease.nim.uikit.light.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.light.netease.IMCache;
import com.netease.nim.uikit.light.netease.Preferences;
import com.netease.nim.uikit.light.netease.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.CreateUserBean;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.net.UserRepository;
import com.ixveno.lightlibrary.util.AppSettings;

public class LoginUtils {
    private static LoginUtils loginUtils;
    /**
     * Set only by getLoginInfo and never cleared, so it keeps receiving results until it is
     * replaced.
     */
    private static YunXinLoginCallback yunXinLoginCallback;
    private static int statusCode = 0;

    private LoginUtils() {

    }

    public static LoginUtils getInStance() {
        if (loginUtils == null) {
            loginUtils = new LoginUtils();
        }
        return loginUtils;
    }

    public static void neteaseLogin(String netAccount, String neteaseToken) {
        AuthService authService = NIMClient.getService(AuthService.class);
        // Login info pairs the account and token with a fixed app key string.
        LoginInfo loginInfo = new LoginInfo(netAccount, neteaseToken, "YOUR_NIM_APP_KEY");
        authService.login(loginInfo).setCallback(new RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(final LoginInfo param) {
                // A null LoginInfo on success is ignored completely, so no state is set and the
                // callback is not called.
                if (param != null) {
                    Log.i("看看数据", "主动登录" + param.getAccount() + "   " + param.getAppKey());
                    IMCache.setAccount(netAccount);
                    initNotificationConfig();
                    NimUIKitImpl.loginSuccess(netAccount);
                    IMUtils.getInstance().cacheLastestUserinfor();
                    if (yunXinLoginCallback != null) {
                        yunXinLoginCallback.onSuccess();
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                Log.e("test", "test");
                if (yunXinLoginCallback != null) {
                    yunXinLoginCallback.onFailed();
                }
                if (statusCode != 0 && statusCode != code) {
                    statusCode = code;
                }
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("test", "test");
                if (yunXinLoginCallback != null) {
                    yunXinLoginCallback.onFailed();
                }
            }
        });
    }

    /**
     * 保存登录信息
     */
    private void saveLoginInfo(String account, String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * A backend fetch and login start only when the saved account or token is empty; with saved
     * credentials no login starts here. The notification config is updated in both cases.
     */
    public void autoLogin() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            getInStance().getNeteaseInfo();
        }
        NotificationsUtils.getInstance();
        NotificationsUtils.updateNimMsgNotifyConfig();

    }

    public void autoLoginWithSavedInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // autoLoginWithSavedInfo never asks the server; it logs in only with credentials saved earlier by
        // getNeteaseInfo.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) { // 没有保存的帐号信息时不登录
            return;
        }
        neteaseLogin(account, token);
    }

    /**
     * 初始化通知栏配置
     */
    private static void initNotificationConfig() {
        // Applies the saved notification toggle first. If no status-bar config was saved, the
        // default from IMCache is saved, so later logins reuse it.
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        StatusBarNotificationConfig config = UserPreferences.getStatusConfig();
        if (config == null) {
            config = IMCache.getNotificationConfig();
            UserPreferences.setStatusConfig(config);
        }
        NIMClient.updateStatusBarNotificationConfig(config);
    }

    public interface YunXinLoginCallback {
        void onSuccess();
        void onFailed();
    }

    /**
     * 获取云信帐号并登录，结果通过回调返回
     */
    public void getLoginInfo(Context context, YunXinLoginCallback yunXinLoginCallback) {
        // The callback is static, so it also receives results from logins started elsewhere, such
        // as autoLoginWithSavedInfo.
        LoginUtils.yunXinLoginCallback = yunXinLoginCallback;
        getNeteaseInfo();
        NotificationsUtils.updateNimMsgNotifyConfig();
    }

    /**
     * 获取网易云信的用户信息
     */
    public void getNeteaseInfo() {
        UserRepository.obtain().getNeteaseAccount(new BaseObserver<CreateUserBean>() {
            @Override
            public void onSuccess(CreateUserBean u) {
                // Assumes the backend returns a non-null bean; the accid and token are used as
                // given, even if empty.
                final String account = u.getAccid();
                final String token = u.getToken();
                // The credentials are saved before logging in, so autoLoginWithSavedInfo can reuse them even
                // if this login fails.
                saveLoginInfo(account, token);
                neteaseLogin(account, token);
            }

            @Override
            public void onError(int code, String error) {
                if (yunXinLoginCallback != null) {
                    yunXinLoginCallback.onFailed();
                }
                // Saved credentials are blanked on error, which makes autoLoginWithSavedInfo skip login until
                // a fetch succeeds.
                saveLoginInfo("", "");
            }
        });
    }

    /**
     * Simply delegates to checkUpdate.
     */
    public void updateChannel() {
        checkUpdate();
    }

    public void checkUpdate() {
        // Both version values are int codes. Only a strictly higher current code updates the
        // stored values: saved 5, now 6 saves 6 and the current market, and a later call with 6 >
        // 6 false changes nothing.
        int nowVersion = BaseApplication.app.getApkVersionCode();
        int saveOldVersion = AppSettings.getInstance().getOldVersion();
        AppSettings.getInstance().getOldMarket();
        if (nowVersion > saveOldVersion) {
            AppSettings.getInstance().saveOldVersion(nowVersion);    //存版本code
            String currentChannel = BaseApplication.app.getCurrentMarket();
            AppSettings.getInstance().saveOldMarket(currentChannel);  //存当前渠道
        }
    }
}
