/*
 * On a tap in the sticker list, it reads the StickerSpec at that position from the cover
 * activity's adapter. When one exists, it adds it to the cover through addSticker.
 */
package com.ixveno.light.post;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.post.bean.StickerSpec;

final class StickerItemClickListener implements OnItemClickListener {
   final VideoCoverActivity videoCoverActivity;
   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // The item is read from getMAdapter(), not the adapter argument, so this listener must be
      // set on that same adapter.
      StickerSpec item = (StickerSpec) this.videoCoverActivity.getMAdapter().getItem(position);
      // A null item is ignored.
      if (item != null) {
         this.videoCoverActivity.addSticker(item);
      }
   }

   StickerItemClickListener(VideoCoverActivity activity) {
      this.videoCoverActivity = activity;
   }
}
