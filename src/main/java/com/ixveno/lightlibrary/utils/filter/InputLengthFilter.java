package com.ixveno.lightlibrary.utils.filter;

/**
 * The length cap of com.ixveno.lightlibrary.util.filter.InputLengthFilter under this name.
 */
public class InputLengthFilter extends com.ixveno.lightlibrary.util.filter.InputLengthFilter {

    public InputLengthFilter(int max) {
        super(max);
    }
}
