package com.ixveno.light.im;

import com.netease.nim.uikit.light.netease.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;

/**
 * NIM settings that follow the app's screens.
 */
public final class NimInitializer {
    private NimInitializer() {
    }

    /** Off the main screen, NIM notifies again as the user has chosen in the settings. */
    public static void canShowNotification() {
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
    }
}
