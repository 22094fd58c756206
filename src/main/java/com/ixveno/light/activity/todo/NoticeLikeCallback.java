/*
 * Receives a page of notices for the notice activity and feeds it into the activity's adapters. A
 * tail id of zero marks a first page: the header's new-notice list is filled or the header is
 * removed, the day counts and the list are replaced, and markUnRead is called. Any other tail id
 * means the page is appended instead. The returned tail id is stored for the next request, and the
 * end flag chooses between loadMoreEnd and loadMoreComplete.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.adapter.notice.NoticeAdapter;
import com.ixveno.light.bean.notice.LikeBean;
import com.ixveno.light.bean.notice.NoticeContentBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

public final class NoticeLikeCallback extends BaseObserver<LikeBean> {
   final NoticeActivity activity;

   @Override
   public void onError(int code, String message) {
      this.activity.dismissRefresh();
      this.activity.getMAdapter().loadMoreFail();
      super.onError(code, message);
   }

   @Override
   public void onSuccess(LikeBean t) {
      this.activity.dismissRefresh();
      NoticeAdapter adapter = this.activity.getMAdapter();
      if (adapter != null) {
         // Zero means a fresh load, because the refresh listener resets the tail id to zero before
         // reloading.
         if (this.activity.getMTailId() == 0L) {
            List<NoticeContentBO> newNoticeList = t.getNew_notice_list();
            // A null new-notice list leaves the header untouched, while an empty one removes it.
            if (newNoticeList != null) {
               if (newNoticeList.size() > 0) {
                  View headView = this.activity.getMHeadView();
                  RecyclerView newNoticeView = (RecyclerView)headView.findViewById(ViewIds.rv_new_notice);
                  newNoticeView.setAdapter(this.activity.getMHeadAdapter());
                  BaseAdapter headAdapter = this.activity.getMHeadAdapter();
                  if (headAdapter != null) {
                     headAdapter.setNewData(t.getNew_notice_list());
                  }

                  NoticeAdapter headNoticeAdapter = this.activity.getMHeadAdapter();
                  if (headNoticeAdapter != null) {
                     headNoticeAdapter.setMNewNoticeCount(t.getNew_notice_count());
                  }
               } else {
                  this.activity.removeHeaderView();
               }
            }

            adapter.setMTodayCount(t.getToday_count());
            adapter.setMYesterdayCount(t.getYesterday_count());
            adapter.setNewData(t.getNotice_list());
            this.activity.markUnRead();
         } else {
            List<NoticeContentBO> noticeList = t.getNotice_list();
            adapter.addData(noticeList);
         }

         if (t.isIs_end()) {
            adapter.loadMoreEnd();
         } else {
            adapter.loadMoreComplete();
         }
      }

      // Stored even when the adapter is null, so the next call continues from this page.
      this.activity.setMTailId(t.getTail_id());
   }

   NoticeLikeCallback(NoticeActivity activity) {
      super();
      this.activity = activity;
   }
}
