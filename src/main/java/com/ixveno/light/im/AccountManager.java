/*
 * Keeps the signed-in user's local record and the app-wide session values. saveSPInfo turns a
 * login response into a User row plus token and id values on the application object, getSPInfo
 * reads a row back by uid, and logOut tears the session down. logOut refreshes the push alias
 * before it clears the user info, because that refresh reads the current user's row. The class
 * holds no fields besides its lazily made single instance, so each call works only on storage and
 * on the application object.
 */
package com.ixveno.light.im;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.light.netease.Preferences;
import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.light.MainApplication;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.light.bean.sp.SPInfoLoginBO;
import com.ixveno.light.bean.sp.SpDecLoginBean;
import com.ixveno.light.receiver.PushActionHandler;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.db.entity.User;
import com.ixveno.lightlibrary.util.AppSettings;
import com.ixveno.lightlibrary.util.SpUtils;

public class AccountManager {


    /**
     * Made on first getInStance call and reused after that.
     */
    private static AccountManager instance;

    private AccountManager() {
    }

    /**
     * Looks up the row for the application's current uid. When no row is stored, no push action is
     * sent. Otherwise the user's stored alias goes to PushActionHandler with the type, flag and
     * action number given here.
     */
    private void refreshJpushAlias(Context context) {
        User user = UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid());
        if (user != null) {
            PushActionHandler.PushActionParams params = new PushActionHandler.PushActionParams();
            params.type = 3;
            params.alias = user.getJgAlias();
            params.needSend = true;
            PushActionHandler.getInstance().handleAction(context, 1, params);
        }
    }

    public static AccountManager getInStance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }


    /**
     * Reads straight from the user table through the DAO, with no caching in this class.
     */
    public User getSPInfo(int uid) {
        return UserDaoImpl.getInstance().getUserById(uid);
    }

    /**
     * 登陆
     */
    public void saveSPInfo(SpDecLoginBean bean, String countryCode) {
        // Reports the push registration id first, before the response is checked or anything is
        // stored.
        UserRequestManager.obtain().updateRegistrationId(JPushInterface.getRegistrationID(BaseApplication.app.getApplicationContext()));

        //是否需要注册
        SpUtils.saveBoolean("SP_USER_INFO", "SP_REGISTER_STATE", !bean.isIs_new());
        //是否绑定了手机
        SpUtils.saveBoolean("SP_USER_INFO", "SP_IS_BIND_PHONE", bean.getSp_info() != null && bean.getSp_info().isIs_bind_phone());
        // Stored on the application even when the response carries no sp_info.
        BaseApplication.app.setCountryCode(countryCode);

        // Starts a fresh row with an empty phone, so a response without sp_info still saves a row
        // whose phone is not null.
        User user = new User();
        user.setPhone("");
        SPInfoLoginBO info = bean.getSp_info();
        // When sp_info is missing, the row is saved without uid, nickname or alias, and the token
        // and ids on the application keep their old values.
        if (info != null) {
            user.setUid(info.getT_user_id());
            user.setNickname(info.getNickname());
            user.setAvatar(info.getCover());
            user.setNeteaseAccid(info.getNetease_accid());
            user.setJgAlias(info.getJg_sp_alias());
            user.setPhone(info.getPhone());
            // The token and both ids become app-wide session state, read outside this class.
            BaseApplication.app.setToken(info.getToken());
            BaseApplication.app.setSPUid(info.getSp_id());
            BaseApplication.app.setTUid(info.getT_user_id());
        }

        // Location is optional and is only copied when present.
        if (bean.getLocal() != null) {
            user.setCountry(bean.getLocal().getCountry());
            user.setProvince(bean.getLocal().getProvince());
            user.setCity(bean.getLocal().getCity());
        }

        UserDaoImpl.getInstance().saveUser(user);
    }


    /**
     * Order matters: the alias refresh needs the user row, so it runs before clearUserInfo.
     */
    public void logOut(Context context) {

        // Throws ClassCastException unless the application object is a MainApplication.
        MainApplication application = (MainApplication) context.getApplicationContext();
        //处理jPush的别名
        refreshJpushAlias(context);
        //退出im
        IMUtils.getInstance().loginOut();
        //清空本地用户信息
        application.clearUserInfo();
        //清除oss对象
        application.setOss(null);
        //清除本地缓存
        AppSettings.getInstance().clearUserAccount();
        // Also blanks the IM account and token kept in the UI kit's preferences.
        Preferences.saveUserAccount("");
        Preferences.saveUserToken("");
        return;
    }
}
