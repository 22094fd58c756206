/*
 * Handles clicks on the go-start child view of pay-live notice items and routes each click by the
 * item's type code to the pay-live detail screen or the live management screen.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.adapter.notice.NoticePayLiveAdapter;
import com.ixveno.light.bean.notice.PayLiveBO;
import com.ixveno.light.live.activity.LiveManageActivity;
import com.ixveno.light.live.activity.PayLiveDetailActivity;

final class NoticePayLiveItemClickListener implements OnItemChildClickListener {
   final NoticePayLiveAdapter adapter;
   final NoticePayLiveActivity activity;

   @Override
   public final void onItemChildClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
      // Only the tv_go_start child reacts; clicks on any other child view are ignored.
      if (view.getId() == R.id.tv_go_start) {
         // The item is read from the captured adapter by position, and a null entry is skipped.
         PayLiveBO item = (PayLiveBO)this.adapter.getData().get(position);
         if (item != null) {
            // Types 2, 16 and 17 open the detail with target and relation target. Types 6, 18 and
            // 20 open it with target only. Types 7 and 19 open live management. Any other type
            // does nothing.
            switch (item.getType()) {
               case 2:
               case 16:
               case 17:
                  PayLiveDetailActivity.Companion.launch(this.activity, item.getTarget(), item.getRelation_target());
                  break;
               case 7:
                  LiveManageActivity.Companion.launch(this.activity);
                  break;
               case 6:
               case 18:
               case 20:
                  PayLiveDetailActivity.Companion.launch(this.activity, item.getTarget());
                  break;
               case 19:
                  LiveManageActivity.Companion.launch(this.activity);
            }
         }
      }

   }

   NoticePayLiveItemClickListener(NoticePayLiveAdapter adapter, NoticePayLiveActivity activity) {
      this.adapter = adapter;
      this.activity = activity;
   }
}
