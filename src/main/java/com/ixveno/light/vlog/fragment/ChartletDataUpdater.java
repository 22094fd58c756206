/*
 * Runnable that gives a non-empty list to the fragment's chartlet view through initCharletBeans,
 * after printing that view's current height to standard output.
 */
package com.ixveno.light.vlog.fragment;

import java.util.ArrayList;

final class ChartletDataUpdater implements Runnable {
   final ChartletFragment fragment;
   final ArrayList list;

   ChartletDataUpdater(ChartletFragment fragment, ArrayList list) {
      this.fragment = fragment;
      this.list = list;
   }

   @Override
   public final void run() {
      // An empty list leaves the view untouched.
      if(this.list.size() > 0) {
         String message = "height" + this.fragment.getMChartletView().getHeight();
         System.out.println(message);
         this.fragment.getMChartletView().initCharletBeans(this.list);
      }

   }
}
