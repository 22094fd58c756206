/*
 * Tab click handler that moves the ViewPager held by the navigator adapter's window to the page
 * index fixed at construction.
 */
package com.ixveno.light.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

final class PagerTabClickListener implements View.OnClickListener {
   final ShopNavigatorAdapter pagerHolder;
   final int pageIndex;

   @Override
   public final void onClick(View it) {
      ViewPager pager = this.pagerHolder.window.viewPager;
      // If the pager is not set, the click is a no-op.
      if (pager != null) {
         pager.setCurrentItem(this.pageIndex);
      }

   }

   PagerTabClickListener(ShopNavigatorAdapter pagerHolder, int pageIndex) {
      this.pagerHolder = pagerHolder;
      this.pageIndex = pageIndex;
   }
}
