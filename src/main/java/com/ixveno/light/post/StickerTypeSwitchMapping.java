/*
 * Table mapping each StickerType ordinal to a switch case number: TITLE is 1, BITMAP_STICKER is 2
 * and COMPOUNDCAPTION is 3. Any other type stays 0.
 */
package com.ixveno.light.post;

import com.ixveno.light.post.bean.StickerType;

public final class StickerTypeSwitchMapping {
   /**
    * Sized from values() so every ordinal has a slot.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[StickerType.values().length];

   static {
      $EnumSwitchMapping$0[StickerType.TITLE.ordinal()] = 1;
      $EnumSwitchMapping$0[StickerType.BITMAP_STICKER.ordinal()] = 2;
      $EnumSwitchMapping$0[StickerType.COMPOUNDCAPTION.ordinal()] = 3;
   }
}
