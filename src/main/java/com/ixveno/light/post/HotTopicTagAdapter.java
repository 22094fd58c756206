/*
 * Builds each hot-topic chip for the flow layout. It inflates a tag item, shows the hot badge only
 * for beans marked hot, and writes the name after a "#", shortening long names.
 */
package com.ixveno.light.post;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.post.bean.HotTopicBO;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class HotTopicTagAdapter extends TagAdapter<HotTopicBO.HotTopicBean> {
   final AddTrendingActivity trendingActivity;
   final LayoutInflater layoutInflater;

   HotTopicTagAdapter(AddTrendingActivity activity, List<HotTopicBO.HotTopicBean> list, LayoutInflater inflater) {
      super(list);
      this.trendingActivity = activity;
      this.layoutInflater = inflater;
   }

   @Override
   public View getView(FlowLayout parent, int position, HotTopicBO.HotTopicBean bean) {
      // Inflated against tagFlowLayout without attaching, so layout params come from that parent
      // while the flow layout adds the view itself.
      View view = this.layoutInflater.inflate(R.layout.item_trending_tag2, trendingActivity.tagFlowLayout, false);
      TextView contentView = (TextView)view.findViewById(R.id.tv_content);
      TextView hotView = (TextView)view.findViewById(R.id.tv_hot);
         if (bean.isHot()) {
            hotView.setVisibility(View.VISIBLE);
         } else {
            hotView.setVisibility(View.GONE);
         }

         // Names of up to 20 chars show whole; a name of exactly 20 is kept. Longer ones keep the
         // first 19 plus "...", e.g. a 25-char name becomes "#" + 19 chars + "...".
         if (bean.getName().length() <= 20) {
            contentView.setText("#" + bean.getName());
         } else {
            contentView.setText("#" + bean.getName().substring(0, 19) + "...");
         }

      return view;
   }
}
