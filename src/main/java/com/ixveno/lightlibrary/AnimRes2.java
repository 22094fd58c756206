package com.ixveno.lightlibrary;

/**
 * Popup window animation styles of the library, by name. The values come from R.
 */
public final class AnimRes2 {
    public static final int anim_alpha_in_out = R.style.anim_alpha_in_out;
    public static final int anim_bottom_in_out = R.style.anim_bottom_in_out;

    private AnimRes2() {
    }
}
