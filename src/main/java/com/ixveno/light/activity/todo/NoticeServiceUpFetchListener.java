/*
 * Up-fetch listener for the service notice list that calls loadData. The page it requests is the
 * activity's counter, which the data callback advances.
 */
package com.ixveno.light.activity.todo;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

final class NoticeServiceUpFetchListener implements OnUpFetchListener {
   final NoticeServiceActivity activity;

   @Override
   public final void onUpFetch() {
      this.activity.loadData();
   }

   NoticeServiceUpFetchListener(NoticeServiceActivity activity) {
      this.activity = activity;
   }
}
