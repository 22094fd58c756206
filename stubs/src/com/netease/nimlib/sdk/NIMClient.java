// Stand-in for the NetEase NIM SDK (com.netease.nimlib): no registry serves it at a version that
// matches the code (the served 3.2.0 lacks classes that the code calls).
// Entry point of the SDK; the services are answered by the in-process hub (NimHub).
package com.netease.nimlib.sdk;

public final class NIMClient {
    private NIMClient() {
    }

    public static <T> T getService(Class<T> clazz) {
        return NimHub.service(clazz);
    }

    public static StatusCode getStatus() {
        return NimHub.status();
    }

    /**
     * The stand-in posts no status-bar notifications of its own (the app posts its own), so the
     * switch and the settings below are accepted and have no further effect.
     */
    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
