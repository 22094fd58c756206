package com.ixveno.light;

/**
 * Styleable arrays of the app's views, by name. The views read their attributes by index, in the
 * order of the attribute names (values/attrs_a1.xml). The values come from R.
 */
public final class StyleableAttrs {
    public static final int[] BlankTextView = R.styleable.BlankTextView;
    public static final int[] CircleProgressBar = R.styleable.CircleProgressBar;
    public static final int[] ImageSelector = R.styleable.ImageSelector;
    public static final int[] WatchAvatarView = R.styleable.WatchAvatarView;
}
