/*
 * Keeps the login account and token as strings under two fixed keys in one private preferences
 * file, which UserPreferences also writes through the package-visible getSharedPreferences. A
 * getter gives null for a key never saved.
 */
package com.netease.nim.uikit.light.netease;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM account and token saved for automatic login.
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "account";
    private static final String KEY_USER_TOKEN = "token";

    public static void saveUserAccount(String account) {
        saveString(KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount() {
        return getString(KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        return getString(KEY_USER_TOKEN);
    }

    private static void saveString(String key, String value) {
        // apply() changes the in-memory values at once and writes the file in the background, so
        // an immediate read already sees the new value.
        getSharedPreferences().edit().putString(key, value).apply();
    }

    private static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    static SharedPreferences getSharedPreferences() {
        return IMCache.getContext().getSharedPreferences("nim_uikit", Context.MODE_PRIVATE);
    }
}
