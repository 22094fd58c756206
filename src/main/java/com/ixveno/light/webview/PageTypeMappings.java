package com.ixveno.light.webview;

public final class PageTypeMappings {
    // Switch case index for each PageType ordinal
    public static final int[] $EnumSwitchMapping$0 = new int[PageType.values().length];

    static {
        $EnumSwitchMapping$0[PageType.TYPE_ALBUM.ordinal()] = 1;
        $EnumSwitchMapping$0[PageType.TYPE_DEFAULT.ordinal()] = 2;
    }
}
