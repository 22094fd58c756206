/*
 * Handles a click on a child view inside a row of the user list: it takes the AudienceBO at that
 * position from the stored LiveUserAdapter and opens UserHomePageActivity from the dialog's
 * context with that audience id and false.
 */
package com.ixveno.light.live.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.live.adapter.LiveUserAdapter;
import com.ixveno.light.live.bean.AudienceBO;

final class LiveUserItemClickListener implements OnItemChildClickListener {
   final LiveUserAdapter adapter;
   final LiveUserListDialog dialog;

   @Override
   public final void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
      if (quickAdapter.getData() != null) {
         AudienceBO audience = (AudienceBO)this.adapter.getData().get(position);
         // A null entry still launches the page, with a null id.
         UserHomePageActivity.launch(this.dialog.getContext(), audience != null?audience.getId():null, false);
      }
   }

   LiveUserItemClickListener(LiveUserAdapter adapter, LiveUserListDialog dialog) {
      this.adapter = adapter;
      this.dialog = dialog;
   }
}
