/*
 * Routes clicks on action buttons inside service notice items to other screens, based on the
 * item's type code. The tv_go_start button handles many types, the tv_go_start2 button handles
 * only type 10, and other views or types do nothing.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.StudyRoomSponsorHistoryActivity;
import com.ixveno.light.activity.TradeDetailActivity;
import com.ixveno.light.activity.vloglist.FreeLiveRecordActivity;
import com.ixveno.light.adapter.notice.NoticeServiceAdapter;
import com.ixveno.light.bean.notice.PayLiveBO;
import com.ixveno.light.qa.activity.QaDetailActivity;
import com.ixveno.light.studyroom.activity.StudyRoomDetailActivity;
import com.ixveno.light.wallet.activity.GetCashActivity;
import com.ixveno.light.wallet.activity.WalletChargeActivity;

final class NoticeServiceItemClickListener implements OnItemChildClickListener {
   final NoticeServiceAdapter adapter;
   final NoticeServiceActivity activity;

   @Override
   public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
      // The item is read before the view id is checked, so the position must be valid for any
      // child click, and a null item would throw when its type is read.
      PayLiveBO item = (PayLiveBO) this.adapter.getData().get(position);
      switch (view.getId()) {
         case R.id.tv_go_start:
            // Types 3, 13 and 25 launch GetCashActivity; 27 and 39 launch TradeDetailActivity with
            // the target; 21 launches FreeLiveRecordActivity; 26 launches WalletChargeActivity; 11
            // and 24 launch the sponsor history; 10 launches the study room detail; 23 launches
            // the QA detail.
            switch (item.getType()) {
               case 3:
               case 13:
                  GetCashActivity.Companion.launch(this.activity);
                  return;
               case 27:
               case 39:
                  TradeDetailActivity.Companion.launch(this.activity, item.getTarget());
                  return;
               case 21:
                  FreeLiveRecordActivity.Companion.launch(this.activity);
                  return;
               case 26:
                  WalletChargeActivity.Companion.launch(this.activity);
                  return;
               case 25:
                  GetCashActivity.Companion.launch(this.activity);
                  return;
               case 11:
               case 24:
                  StudyRoomSponsorHistoryActivity.Companion.launch(this.activity);
                  return;
               case 10:
                  // The target must be a decimal integer string here, otherwise parseInt throws
                  // NumberFormatException; the same holds for type 23 below.
                  StudyRoomDetailActivity.Companion.launch(this.activity, Integer.parseInt(item.getTarget()));
                  return;
               case 23:
                  QaDetailActivity.Companion.launch(this.activity, Integer.parseInt(item.getTarget()));
                  return;
            }
         // An unmatched type under tv_go_start falls through to this default and breaks, so
         // nothing happens; each matched case returns instead.
         default:
            break;
         case R.id.tv_go_start2:
            switch (item.getType()) {
               // On the second button, type 10 opens the sponsor history, whereas on the first
               // button it opens the room detail.
               case 10:
                  StudyRoomSponsorHistoryActivity.Companion.launch(this.activity);
                  return;
            }
      }

   }

   NoticeServiceItemClickListener(NoticeServiceAdapter adapter, NoticeServiceActivity activity) {
      this.adapter = adapter;
      this.activity = activity;
   }
}
