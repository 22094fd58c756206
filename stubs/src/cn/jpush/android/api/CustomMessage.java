// Stand-in for the JPush SDK (not served by any registry): a custom (in-app) push message.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "'}";
    }
}
