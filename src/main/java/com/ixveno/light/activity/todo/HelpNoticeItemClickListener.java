/*
 * Item click handler for the help notice list. It reads the clicked item from the captured
 * adapter's data, and only when the item, its ext object and that object's url are all non-null
 * does it open the url in the web view activity, titled with the item's title.
 */
package com.ixveno.light.activity.todo;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.activity.WebViewActivity;
import com.ixveno.light.adapter.HelpNoticeAdapter;
import com.ixveno.light.bean.notice.HelpNoticeBO;
import com.ixveno.light.bean.notice.HelpWebBO;

final class HelpNoticeItemClickListener implements OnItemClickListener {
   final HelpNoticeAdapter adapter;
   final HelpListActivity activity;

   @Override
   public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
      // get throws IndexOutOfBoundsException if position lies outside the data. The quickAdapter
      // argument is ignored in favour of the captured adapter.
      HelpNoticeBO item = (HelpNoticeBO)this.adapter.getData().get(position);
      if (item != null) {
         HelpWebBO ext = item.getExt();
         if (ext != null) {
            String url = ext.getUrl();
            if (url != null) {
               // The same entry is fetched again by position, this time to read its title.
               WebViewActivity.launch(this.activity, url, ((HelpNoticeBO)this.adapter.getData().get(position)).getTitle());
            }
         }
      }

   }

   HelpNoticeItemClickListener(HelpNoticeAdapter adapter, HelpListActivity activity) {
      this.adapter = adapter;
      this.activity = activity;
   }
}
