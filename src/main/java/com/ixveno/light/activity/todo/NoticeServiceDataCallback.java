/*
 * Applies a page of pay-live items to the service notice screen, whose list grows upward. On page
 * 1 the data replaces the list, the list scrolls to its last item and updateView runs. Later pages
 * are inserted at the top. When the result is marked as the end, up-fetch is turned off; otherwise
 * the page counter advances for the next fetch.
 */
package com.ixveno.light.activity.todo;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.notice.PayLiveBO;
import com.ixveno.light.bean.notice.PayLiveBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.List;

public final class NoticeServiceDataCallback extends BaseObserver<PayLiveBean> {
   final NoticeServiceActivity activity;

   @Override
   public void onSuccess(PayLiveBean payLiveBean) {
      // A null result does nothing, leaving the page counter and up-fetch state unchanged.
      if (payLiveBean != null) {
         List<PayLiveBO> list = payLiveBean.getList();
         if (list != null) {
            if (this.activity.getMPage() == 1) {
               BaseAdapter adapter = this.activity.getMAdapter();
               if (adapter != null) {
                  adapter.replaceData(list);
               }

               BaseQuickAdapter quickAdapter = this.activity.getMAdapter();
               if (quickAdapter != null) {
                  // Scrolling to the last position shows the bottom of the list; an empty list
                  // gives -1 here.
                  int lastPosition = quickAdapter.getItemCount() - 1;
                  ((RecyclerView)this.activity._$_findCachedViewById(ViewIds.rv_service)).scrollToPosition(lastPosition);
               }

               this.activity.updateView();
            } else {
               // older pages are fetched upwards and go on top of the list
               BaseQuickAdapter quickAdapter = this.activity.getMAdapter();
               if (quickAdapter != null) {
                  quickAdapter.addData(0, list);
               }
            }
         }

         // The end flag is checked even when the list is null, so the paging state still updates.
         if (payLiveBean.isIs_end()) {
            BaseQuickAdapter quickAdapter = this.activity.getMAdapter();
            if (quickAdapter != null) {
               BaseUpFetchModule upFetchModule = quickAdapter.getUpFetchModule();
               if (upFetchModule != null) {
                  upFetchModule.setUpFetchEnable(false);
               }
            }
         } else {
            // Example: after page 1 succeeds without the end flag, mPage becomes 2, so the next
            // loadData call sees page 2.
            this.activity.setMPage(this.activity.getMPage() + 1);
         }
      }

   }

   NoticeServiceDataCallback(NoticeServiceActivity activity) {
      super();
      this.activity = activity;
   }
}
