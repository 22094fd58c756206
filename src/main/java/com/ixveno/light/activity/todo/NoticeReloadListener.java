/*
 * Empty-view reload listener that retries loading notices through the activity held by its
 * creating factory. The clicked view is ignored.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

import com.ixveno.lightlibrary.widget.LoadingLayout;

final class NoticeReloadListener implements LoadingLayout.OnReloadListener {
   final NoticeAdapterFactory host;

   @Override
   public final void onReload(View view) {
      this.host.activity.loadNotices();
   }

   NoticeReloadListener(NoticeAdapterFactory host) {
      this.host = host;
   }
}
