package com.ixveno.lightlibrary.util;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * Whether the whole input matches regex; false for null input.
     */
    public static boolean isMatch(String input, String regex) {
        return input != null && Pattern.matches(regex, input);
    }
}
