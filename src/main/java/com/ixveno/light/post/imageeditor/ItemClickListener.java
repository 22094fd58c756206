/*
 * Forwards a click on an adapter item to the editor activity's triggerClick with the item's
 * position. The adapter and the clicked view are not used.
 */
package com.ixveno.light.post.imageeditor;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

final class ItemClickListener implements OnItemClickListener {
   final PictureEditorActivity activity;

   ItemClickListener(PictureEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      this.activity.triggerClick(position);
   }
}
