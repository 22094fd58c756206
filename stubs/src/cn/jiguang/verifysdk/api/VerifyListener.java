// Stand-in for the JVerification SDK (not served by any registry): the login result with the
// carrier that answered.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
