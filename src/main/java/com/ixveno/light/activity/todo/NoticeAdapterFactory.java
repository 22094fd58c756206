/*
 * Builds the notice screen's adapter and wires its callbacks to the notice activity. Load-more and
 * empty-view reload both end in loadNotices, and the adapter's refresh hook triggers the swipe
 * layout's automatic refresh. Each listener receives this factory and reaches the activity through
 * its field.
 */
package com.ixveno.light.activity.todo;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.adapter.notice.NoticeAdapter;
import com.ixveno.lightlibrary.widget.LoadingLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoticeAdapterFactory extends Lambda<NoticeAdapter> implements Function0<NoticeAdapter> {
   final NoticeActivity activity;

   @Override
   public final NoticeAdapter invoke() {
      NoticeAdapter adapter = new NoticeAdapter();
      BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
      // The load-more module and the empty view can each be null; in that case that piece of
      // wiring is skipped.
      if (loadMoreModule != null) {
         loadMoreModule.setOnLoadMoreListener(new NoticeLoadMoreListener(this));
      }

      LoadingLayout emptyView = adapter.getMEmptyView();
      if (emptyView != null) {
         emptyView.setOnReloadListener(new NoticeReloadListener(this));
      }

      adapter.setOnRefreshListener(new NoticeAutoRefreshAction(this));
      return adapter;
   }

   NoticeAdapterFactory(NoticeActivity activity) {
      super(0);
      this.activity = activity;
   }
}
