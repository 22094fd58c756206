// Stand-in for the JVerification SDK (not served by any registry): the pre-login result.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
