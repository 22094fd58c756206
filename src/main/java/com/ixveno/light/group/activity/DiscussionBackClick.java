/*
 * Closes the discussion group screen when its back control is tapped, with rapid repeat taps
 * filtered by the NoDoubleClickListener base.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiscussionBackClick extends NoDoubleClickListener {
   final DiscussionGroupActivity activity;

   DiscussionBackClick(DiscussionGroupActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      this.activity.finish();
   }
}
