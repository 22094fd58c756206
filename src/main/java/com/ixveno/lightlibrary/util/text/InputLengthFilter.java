/*
 * Counts Chinese characters by passing the text straight to the filter package's
 * InputLengthFilter.
 */
package com.ixveno.lightlibrary.util.text;

/**
 * Length helpers of com.ixveno.lightlibrary.util.filter.InputLengthFilter.
 */
public class InputLengthFilter {

    public static int getChineseCount(String text) {
        return com.ixveno.lightlibrary.util.filter.InputLengthFilter.getChineseCount(text);
    }
}
