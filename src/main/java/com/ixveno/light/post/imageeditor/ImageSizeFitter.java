/*
 * Fits a starting image size into the gallery pager's inner area and hands the result to each page
 * fragment. The width and height arrive in shared Ref.IntRef holders, which run overwrites in
 * place, so the caller sees the fitted size afterwards. It reads laid-out view sizes, so the
 * results are only meaningful after the pager has been measured.
 */
package com.ixveno.light.post.imageeditor;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.NoScrollViewPager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;

final class ImageSizeFitter implements Runnable {
   final PictureEditorActivity activity;
   final Ref.IntRef widthRef;
   final Ref.IntRef heightRef;

   ImageSizeFitter(PictureEditorActivity activity, Ref.IntRef widthRef, Ref.IntRef heightRef) {
      this.activity = activity;
      this.widthRef = widthRef;
      this.heightRef = heightRef;
   }

   // Scales the first image size to fit inside the gallery's padded area, keeping its aspect ratio
   @Override
   public final void run() {
      NoScrollViewPager gallery = (NoScrollViewPager)this.activity._$_findCachedViewById(ViewIds.vp_gallery);
      Intrinsics.checkExpressionValueIsNotNull(gallery, "vp_gallery");
      int heightAfterTop = gallery.getHeight() - gallery.getPaddingTop();
      int widthAfterLeft = gallery.getWidth() - gallery.getPaddingLeft();
      int availableHeight = heightAfterTop - gallery.getPaddingBottom();
      int paddingRight = gallery.getPaddingRight();
      // This cross-multiplied test compares width/height with availableWidth/availableHeight
      // without dividing, and is true when the image is relatively wider. For example, 1000x500
      // into 400x400 gives 1000*400 > 400*500, so the height becomes 500*400/1000 = 200 and the
      // width becomes 400.
      if (this.widthRef.element * availableHeight > (widthAfterLeft - paddingRight) * this.heightRef.element) {
         this.heightRef.element = this.heightRef.element * (widthAfterLeft - gallery.getPaddingRight()) / this.widthRef.element;
         this.widthRef.element = widthAfterLeft - gallery.getPaddingRight();
      } else {
         // Otherwise the height fills the area: 500x1000 into 400x400 gives width 500*400/1000 =
         // 200 and height 400. Integer division truncates toward zero.
         this.widthRef.element = this.widthRef.element * availableHeight / this.heightRef.element;
         this.heightRef.element = availableHeight;
      }

      // Every fragment in the list receives the same fitted width and height.
      Iterator iterator = this.activity.fragments.iterator();

      while(iterator.hasNext()) {
         ((PictureEditFragment)iterator.next()).setFirstImageSize(this.widthRef.element, this.heightRef.element);
      }

   }
}
