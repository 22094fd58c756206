/*
 * Animator listener that scrolls a CarouselItem's RecyclerView by one step each time the animation
 * repeats. Start, end and cancel are ignored, so the scrolling lasts only as long as the animator
 * keeps repeating.
 */
package com.ixveno.light.widget;

import android.animation.Animator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselAnimatorListener implements Animator.AnimatorListener {
   @Override
   public void onAnimationRepeat(Animator animation) {
      RecyclerView recyclerView = this.carouselItem.recyclerView;
      // Skipped when the item has no RecyclerView.
      if (recyclerView != null) {
         recyclerView.smoothScrollBy(0, this.carouselItem.scrollDistance, new AccelerateDecelerateInterpolator());
      }

   }

   @Override
   public void onAnimationCancel(Animator animation) {
   }

   @Override
   public void onAnimationEnd(Animator animation) {
   }

   @Override
   public void onAnimationStart(Animator animation) {
   }

   final CarouselItem carouselItem;

   CarouselAnimatorListener(CarouselItem carouselItem) {
      this.carouselItem = carouselItem;
   }
}
