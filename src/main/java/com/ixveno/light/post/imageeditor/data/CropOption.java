/*
 * Mutable descriptor of one crop choice: an aspect ratio, a drawable resource, a display name and
 * whether it is currently selected. Only cropName is checked against null, in both the setter and
 * the constructors; the other fields accept any value.
 */
package com.ixveno.light.post.imageeditor.data;

import androidx.annotation.DrawableRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CropOption {
   private String cropName;
   @DrawableRes
   private int resId;
   private float ratio;
   private boolean selected;

   public final float getRation() {
      return this.ratio;
   }

   public final void setRation(float ratio) {
      this.ratio = ratio;
   }

   public final int getResId() {
      return this.resId;
   }

   public final void setResId(int resId) {
      this.resId = resId;
   }

   public final String getCropName() {
      return this.cropName;
   }

   public final void setCropName(String cropName) {
      Intrinsics.checkParameterIsNotNull(cropName, "<set-?>");
      this.cropName = cropName;
   }

   public final boolean getSelected() {
      return this.selected;
   }

   public final void setSelected(boolean selected) {
      this.selected = selected;
   }

   /**
    * A null cropName throws a Kotlin null-check exception before any field is assigned.
    */
   public CropOption(float ratio, @DrawableRes int resId, String cropName, boolean selected) {
      Intrinsics.checkParameterIsNotNull(cropName, "cropName");
      this.ratio = ratio;
      this.resId = resId;
      this.cropName = cropName;
      this.selected = selected;
   }

   /**
    * Leaves the option unselected by passing false for selected.
    */
   public CropOption(float ratio, @DrawableRes int resId, String cropName) {
      this(ratio, resId, cropName, false);
   }

   // Default-argument constructor: bit 8 of the mask means "selected" was omitted
   public CropOption(float ratio, int resId, String cropName, boolean selected, int mask, DefaultConstructorMarker marker) {
      // For example, mask 8 or 9 (9 & 8 = 8) ignores the passed selected and uses false, while
      // mask 0 passes selected through unchanged.
      this(ratio, resId, cropName, (mask & 8) != 0 ? false : selected);
   }
}
