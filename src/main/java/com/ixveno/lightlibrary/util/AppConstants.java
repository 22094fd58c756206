package com.ixveno.lightlibrary.util;

import com.ixveno.lightlibrary.http.ApiUrls;

public class AppConstants {

    /**
     * Durations in milliseconds.
     */
    public static final long TIME_ONE_MINUTE = 60 * 1000L;
    public static final long TIME_HALF_HOUR = 30 * TIME_ONE_MINUTE;
    public static final long TIME_1_HOUR = 60 * TIME_ONE_MINUTE;

    /**
     * The web page for uploading files to a group's net disk.
     */
    public static final String UPLOAD_GROUP_FILE_URL = ApiUrls.PAN_URL;
}
