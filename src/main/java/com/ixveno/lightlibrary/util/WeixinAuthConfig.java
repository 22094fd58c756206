/*
 * Holds Weixin login settings and the SharedPreferences file and key names for stored auth data;
 * clear() wipes that whole file.
 */
package com.ixveno.lightlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 微信认证配置类
 */
public class WeixinAuthConfig {
    public static final String APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String WEIXIN_SCOPE = "snsapi_userinfo";
    public static final String WEIXIN_STATE = "auth_state";
    public static final String WEIXIN_STATE2 = "auth_state2";

    public static final String SP_AUTH_INFO = "SP_WEIXIN_AUTHOR_INFO";

    public static final String SP_OPENID = "SP_WEIXIN_OPENID";
    public static final String SP_ACCESS_TOKEN = "SP_WEIXIN_ACCESS_TOKEN";

    public static final String SP_EXPIRES_IN = "SP_WEIXIN_EXPIRES_IN";

    public static void clear(Context ctx) {
        if (ctx == null)
            return;

        // Opens the file named by SP_AUTH_INFO, the same name the SP_ key constants are meant to
        // be used under.
        SharedPreferences sp = ctx.getSharedPreferences(SP_AUTH_INFO, Context.MODE_APPEND);
        SharedPreferences.Editor editor = sp.edit();
        // Removes every entry in the file, not only the three named keys; a null context returns
        // before this point.
        editor.clear();
        // commit() writes synchronously on the calling thread, so the data is gone by the time
        // clear returns.
        editor.commit();
    }
}
