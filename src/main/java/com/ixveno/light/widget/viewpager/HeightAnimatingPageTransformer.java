/*
 * Drives the pager's height from page scroll positions. While a page is within one page width of
 * centre, its height is blended with a neighbour's natural height and applied through the pager's
 * resize callback. When a page settles at position 0, an animator moves the height from the last
 * applied value to that page's natural height. It shares preHeight, animator and animatedItem with
 * VariableHeightViewPager, and passes the call on to the pager's outer transformer if one is set.
 */
package com.ixveno.light.widget.viewpager;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.List;

final class HeightAnimatingPageTransformer implements ViewPager.PageTransformer {
    final VariableHeightViewPager pager;

    @Override
    public final void transformPage(View view, float position) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        List dynamicHeightItemViews = this.pager.dynamicHeightItemViews;
        DynamicHeightItemInterface currentItemView = this.pager.getViewPagerItemInterfaceFromView(view);
        // indexOf gives -1 when the view's item is not in the pager's list.
        int pageIndex = dynamicHeightItemViews.indexOf(currentItemView);
        // While swiping, interpolate the pager height between the neighbouring page and the current one
        if (position >= (float) -1 && position <= (float) 1) {
            // With a positive moveDirection, only pages left of centre blend toward the next item;
            // otherwise only pages right of centre blend toward the previous item.
            if (this.pager.moveDirection > (float) 0) {
                if (position < (float) 0) {
                    // The last page has no next item; returning here also skips the outer
                    // transformer for this call.
                    if (pageIndex >= dynamicHeightItemViews.size() - 1) {
                        return;
                    }

                    int leftHeight = 0;
                    leftHeight += ((DynamicHeightItemInterface) dynamicHeightItemViews.get(pageIndex + 1)).getOriginContentHeight();
                    // Example: current 1080, next 1920, position -0.25 gives 1920 + (1080 - 1920)
                    // * 0.75 = 1290, so the height follows the more visible page.
                    leftHeight += (int) ((float) (currentItemView.getOriginContentHeight() - ((DynamicHeightItemInterface) dynamicHeightItemViews.get(pageIndex + 1)).getOriginContentHeight()) * (1 - Math.abs(position)));
                    // preHeight holds the last applied height and is the start value of the
                    // settle animation.
                    this.pager.preHeight = leftHeight;
                    // The transformed page is passed first and its neighbour second.
                    this.pager.resize.invoke(currentItemView, (DynamicHeightItemInterface) dynamicHeightItemViews.get(pageIndex + 1), leftHeight);
                }
            } else if (position > (float) 0) {
                // The first page, or an item that is not found, has no previous neighbour.
                if (pageIndex < 1) {
                    return;
                }

                int rightHeight = 0;
                rightHeight += ((DynamicHeightItemInterface) dynamicHeightItemViews.get(pageIndex - 1)).getOriginContentHeight();
                rightHeight += (int) ((float) (currentItemView.getOriginContentHeight() - ((DynamicHeightItemInterface) dynamicHeightItemViews.get(pageIndex - 1)).getOriginContentHeight()) * (1 - Math.abs(position)));
                this.pager.preHeight = rightHeight;
                this.pager.resize.invoke(currentItemView, (DynamicHeightItemInterface) dynamicHeightItemViews.get(pageIndex - 1), rightHeight);
            }
        }

        // A new scroll frame for the page being animated toward cancels that animation, so
        // swipe-driven resizing takes over.
        if (Intrinsics.areEqual(this.pager.animatedItem != null ? (DynamicHeightItemInterface) this.pager.animatedItem.get() : (DynamicHeightItemInterface) null, currentItemView)) {
            if (this.pager.animator != null) {
                ValueAnimator currentAnimate = this.pager.animator;
                currentAnimate.cancel();
            }
        }

        int newHeight;
        if (position == (float) 0) {
            if (this.pager.animator != null) {
                ValueAnimator runningAnimator = this.pager.animator;
                runningAnimator.cancel();
            }

            newHeight = this.pager.getHeight();
            // Animates only when the pager is not already at the target, e.g. from preHeight 1290
            // to 1920; the weak reference does not keep the page alive.
            if (newHeight != currentItemView.getOriginContentHeight()) {
                ValueAnimator animator = ValueAnimator.ofInt(new int[]{this.pager.preHeight, currentItemView.getOriginContentHeight()});
                this.pager.animatedItem = new WeakReference(currentItemView);
                animator.addUpdateListener(this.pager.animatorUpdateListener);
                Intrinsics.checkExpressionValueIsNotNull(animator, "animator");
                animator.setDuration(this.pager.animationDuration);
                animator.start();
                this.pager.animator = animator;
            }

            // The settled height becomes the start value for the next animation.
            this.pager.preHeight = currentItemView.getOriginContentHeight();
        }

        if (this.pager.outerTransformer != null) {
            ViewPager.PageTransformer outerTransformer = this.pager.outerTransformer;
            outerTransformer.transformPage(view, position);
        }

    }

    HeightAnimatingPageTransformer(VariableHeightViewPager pager) {
        this.pager = pager;
    }
}
