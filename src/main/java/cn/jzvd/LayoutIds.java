package cn.jzvd;

/**
 * Layout ids that code in this package inflates, taken from the generated R.
 */
public final class LayoutIds {
    public static final int player_layout_standard = R.layout.player_layout_standard;
}
