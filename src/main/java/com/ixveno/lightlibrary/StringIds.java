package com.ixveno.lightlibrary;

/**
 * Strings of the library, by name. The values come from R.
 */
public final class StringIds {
    public static final int cancel = R.string.cancel;
    public static final int err_network_not_available = R.string.err_network_not_available;
    public static final int setting = R.string.setting;

    private StringIds() {
    }
}
