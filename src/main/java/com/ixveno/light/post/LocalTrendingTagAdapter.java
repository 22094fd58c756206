/*
 * Renders each locally saved trending entry as a single TextView chip in the local tag flow
 * layout, prefixed with "#".
 */
package com.ixveno.light.post;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.post.bean.LocalTrendingBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class LocalTrendingTagAdapter extends TagAdapter<LocalTrendingBean> {
   final AddTrendingActivity trendingActivity;
   final LayoutInflater layoutInflater;

   LocalTrendingTagAdapter(AddTrendingActivity activity, List<LocalTrendingBean> list, LayoutInflater inflater) {
      super(list);
      this.trendingActivity = activity;
      this.layoutInflater = inflater;
   }

   @Override
   public View getView(FlowLayout parent, int position, LocalTrendingBean bean) {
         // The inflated root is cast straight to TextView, so item_trending_tag must have a
         // TextView as its root; it is inflated against localTagFlowLayout without attaching.
         TextView tv_tag = (TextView) this.layoutInflater.inflate(R.layout.item_trending_tag, trendingActivity.localTagFlowLayout, false);
         // Same cutoff as the hot-topic chips: content of up to 20 chars shows whole, otherwise
         // the first 19 plus "...".
         if (bean.getContent().length() <= 20) {
            tv_tag.setText("#" + bean.getContent());
         } else {
            tv_tag.setText("#" + bean.getContent().substring(0, 19) + "...");
         }
         return tv_tag;
   }
}
