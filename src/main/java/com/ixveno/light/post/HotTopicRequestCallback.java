/*
 * Receives the hot-topic request result for the trending screen. Success and error both dismiss
 * the progress loader first, and only a result reporting data is handed to showHotTopics.
 */
package com.ixveno.light.post;

import com.ixveno.light.post.bean.HotTopicBO;
import com.ixveno.lightlibrary.http.BaseObserver;

class HotTopicRequestCallback extends BaseObserver<HotTopicBO> {
   final AddTrendingActivity addTrendingActivity;

   HotTopicRequestCallback(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public void onError(int code, String message) {
      // Dismissed before the base error handling runs, so the loader is gone whatever that
      // handling does.
      this.addTrendingActivity.dismissProgressLoading();
      super.onError(code, message);
   }

   @Override
   public void onSuccess(HotTopicBO result) {
      this.addTrendingActivity.dismissProgressLoading();
      // With no data, nothing is shown and the screen keeps its current content.
      if (result.haveData()) {
         this.addTrendingActivity.showHotTopics(result.getList());
      }

   }
}
