package com.ixveno.lightlibrary;

/**
 * Styleable arrays and indices of the library, by name. The values come from R.
 */
public final class StyleableResources {
    public static final int[] EmojiTextView = R.styleable.EmojiTextView;
    public static final int EmojiTextView_emojiSize = R.styleable.EmojiTextView_emojiSize;
    public static final int[] LoadingLayout = R.styleable.LoadingLayout;
    public static final int LoadingLayout_isFirstVisible = R.styleable.LoadingLayout_isFirstVisible;
    public static final int LoadingLayout_pageBackground = R.styleable.LoadingLayout_pageBackground;

    private StyleableResources() {
    }
}
