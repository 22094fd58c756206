/*
 * Builds a table that maps each StickerType ordinal to a case number: 1 for IMAGE, 2 for TEXT, 3
 * for IMAGE_AND_TEXT, and 0 for any other constant.
 */
package com.ixveno.light.vlog.view.stickerview;

import com.ixveno.light.vlog.view.stickerview.bean.StickerBean;

class StickerTypeSwitchMap {
    static final int[] caseByStickerType;

    static {
        caseByStickerType = new int[StickerBean.StickerType.values().length];

        // Each catch skips a constant that is missing when the code runs, so its entry stays 0 and
        // the other entries are still set.
        try {
            caseByStickerType[StickerBean.StickerType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            caseByStickerType[StickerBean.StickerType.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            caseByStickerType[StickerBean.StickerType.IMAGE_AND_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
