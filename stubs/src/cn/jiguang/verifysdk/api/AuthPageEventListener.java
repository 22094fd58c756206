// Stand-in for the JVerification SDK (not served by any registry): events of the auth page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
