package com.ixveno.lightlibrary.util;

/**
 * The app settings of AppSettings under this name.
 */
public class SPUtils {

    public static AppSettings getInstance() {
        return AppSettings.getInstance();
    }
}
