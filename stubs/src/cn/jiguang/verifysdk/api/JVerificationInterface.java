// Stand-in for the JVerification one-tap login SDK (not served by any registry): a sign-in service
// with no carrier behind it. It always answers "not available", so the app falls back to its
// code-based login.
package cn.jiguang.verifysdk.api;

import android.content.Context;

import cn.com.chinatelecom.account.api.CtAuth;

public class JVerificationInterface {
    private static final int CODE_NOT_AVAILABLE = -1;
    private static final String NOT_AVAILABLE = "one-tap login is not available";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context, RequestCallback<String> callback) {
        CtAuth.mContext = context.getApplicationContext();
        callback.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        listener.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener pageListener) {
        listener.onResult(CODE_NOT_AVAILABLE, NOT_AVAILABLE, "");
    }

    /** No auth page is ever shown, so there is nothing to close. */
    public static void dismissLoginAuthActivity() {
    }
}
