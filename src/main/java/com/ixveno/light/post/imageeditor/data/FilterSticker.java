/*
 * A sticker spec that also carries a color filter, with StickerType.Filter as its default type.
 * colorMatrix is stored without a null check, so it may be null.
 */
package com.ixveno.light.post.imageeditor.data;

import android.graphics.ColorMatrixColorFilter;

import com.ixveno.light.post.bean.StickerSpec;
import com.ixveno.light.post.bean.StickerType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterSticker extends StickerSpec {
   private final ColorMatrixColorFilter colorMatrix;

   public final ColorMatrixColorFilter getColorMatrix() {
      return this.colorMatrix;
   }

   public FilterSticker(int resId, String hintName, ColorMatrixColorFilter colorMatrix, StickerType type) {
      // Java requires the super call first, so hintName and type reach StickerSpec before the null
      // checks below run.
      super(type, resId, hintName);
      Intrinsics.checkParameterIsNotNull(hintName, "hintName");
      Intrinsics.checkParameterIsNotNull(type, "type");
      this.colorMatrix = colorMatrix;
   }

   public FilterSticker(int resId, String hintName, ColorMatrixColorFilter colorMatrix) {
      this(resId, hintName, colorMatrix, StickerType.Filter);
   }

   // Default-argument constructor: bit 8 of the mask means "type" was omitted
   public FilterSticker(int resId, String hintName, ColorMatrixColorFilter colorMatrix, StickerType type, int mask, DefaultConstructorMarker marker) {
      // For example, mask 8 replaces the passed type with StickerType.Filter, while mask 0 keeps
      // whatever type was given.
      this(resId, hintName, colorMatrix, (mask & 8) != 0 ? StickerType.Filter : type);
   }
}
