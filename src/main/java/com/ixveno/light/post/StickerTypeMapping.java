/*
 * Maps each StickerType ordinal to a switch case number: TITLE 1, BITMAP_STICKER 2,
 * COMPOUNDCAPTION 3, and any other type 0.
 */
package com.ixveno.light.post;

import com.ixveno.light.post.bean.StickerType;

public final class StickerTypeMapping {
    public static final int[] $EnumSwitchMapping$0 = new int[StickerType.values().length];

    static {
        $EnumSwitchMapping$0[StickerType.TITLE.ordinal()] = 1;
        $EnumSwitchMapping$0[StickerType.BITMAP_STICKER.ordinal()] = 2;
        $EnumSwitchMapping$0[StickerType.COMPOUNDCAPTION.ordinal()] = 3;
    }
}
