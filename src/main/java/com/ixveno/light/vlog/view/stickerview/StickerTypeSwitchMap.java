package com.ixveno.light.vlog.view.stickerview;

import com.ixveno.light.vlog.view.stickerview.bean.StickerBean;

class StickerTypeSwitchMap {
    // $FF: synthetic field
    static final int[] $SwitchMap$com$timing$light$vlog$view$stickerview$bean$StickerBean$StickerType;

    static {
        $SwitchMap$com$timing$light$vlog$view$stickerview$bean$StickerBean$StickerType = new int[StickerBean.StickerType2.values().length];

        try {
            // Each slot holds a case number 1 to 3 by StickerType ordinal; constants not listed
            // keep 0.
            $SwitchMap$com$timing$light$vlog$view$stickerview$bean$StickerBean$StickerType[StickerBean.StickerType2.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$timing$light$vlog$view$stickerview$bean$StickerBean$StickerType[StickerBean.StickerType2.TEXT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$timing$light$vlog$view$stickerview$bean$StickerBean$StickerType[StickerBean.StickerType2.IMAGE_AND_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

    }
}
