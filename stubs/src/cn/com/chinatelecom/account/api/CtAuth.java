// Stand-in for the China Telecom auth library bundled with JVerification (not served by any
// registry): it keeps the application context, which JVerificationInterface.init sets.
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {
    public static Context mContext;
}
