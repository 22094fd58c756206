/*
 * Turns each search suggestion into a TextView chip inside the search tag layout, with "#" before
 * the name.
 */
package com.ixveno.light.post;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.post.bean.SuggestTopicBO;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class SuggestTopicTagAdapter extends TagAdapter<SuggestTopicBO.SuggestBean> {
   final AddTrendingActivity trendingActivity;
   final LayoutInflater layoutInflater;

   SuggestTopicTagAdapter(AddTrendingActivity activity, List<SuggestTopicBO.SuggestBean> list, LayoutInflater inflater) {
      super(list);
      this.trendingActivity = activity;
      this.layoutInflater = inflater;
   }

   @Override
   public View getView(FlowLayout parent, int position, SuggestTopicBO.SuggestBean bean) {
         // The cast assumes item_trending_tag's root is a TextView; the chip is inflated against
         // searchTagLayout without attaching.
         TextView tv_tag = (TextView) this.layoutInflater.inflate(R.layout.item_trending_tag, trendingActivity.searchTagLayout, false);
         // 20-char cutoff: a 30-char name shows as "#" + its first 19 chars + "...".
         if (bean.getName().length() <= 20) {
            tv_tag.setText("#" + bean.getName());
         } else {
            tv_tag.setText("#" + bean.getName().substring(0, 19) + "...");
         }
         return tv_tag;
   }
}
