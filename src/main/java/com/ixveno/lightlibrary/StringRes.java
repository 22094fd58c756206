package com.ixveno.lightlibrary;

/**
 * Strings of the library, by name. The values come from R.
 */
public final class StringRes {
    public static final int should_exit_intercom_tip = R.string.should_exit_intercom_tip;

    private StringRes() {
    }
}
