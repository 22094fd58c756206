package com.ixveno.lightlibrary;

/**
 * Strings of the library, by name. The values come from R.
 */
public final class StringResources {
    public static final int str_price = R.string.str_price;
    public static final int version_old_tip = R.string.version_old_tip;

    private StringResources() {
    }
}
