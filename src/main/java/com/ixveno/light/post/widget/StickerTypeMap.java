/*
 * Table indexed by StickerType ordinal: TITLE maps to 1, COMPOUNDCAPTION to 2, and every other
 * type stays 0, since Java zero-fills new int arrays.
 */
package com.ixveno.light.post.widget;

import com.ixveno.light.post.bean.StickerType;

/**
 * StickerType到分支序号的映射
 */
public final class StickerTypeMap {
    public static final int[] $EnumSwitchMapping$0 = new int[StickerType.values().length];

    static {
        $EnumSwitchMapping$0[StickerType.TITLE.ordinal()] = 1;
        $EnumSwitchMapping$0[StickerType.COMPOUNDCAPTION.ordinal()] = 2;
    }
}
