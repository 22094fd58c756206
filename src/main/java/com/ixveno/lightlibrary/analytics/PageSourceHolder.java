package com.ixveno.lightlibrary.analytics;

/**
 * Name of the page that led to the screen being opened, set just before navigating.
 */
public class PageSourceHolder {
    public static String pageSource;
}
