package com.ixveno.lightlibrary.util.regex;

public class RegexPatterns {

    /**
     * Chinese characters, letters and digits only.
     */
    public static final String regEx = "^[a-zA-Z0-9\\u4e00-\\u9fa5]+$";
}
