/*
 * Applies a tapped hot topic to the trending input. It copies the bean's id and name at that
 * position into the activity's topicId and content, puts the name in the edit text and focuses it.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.light.post.bean.HotTopicBO;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class HotTopicTagClickListener implements TagFlowLayout.OnTagClickListener {
   final AddTrendingActivity addTrendingActivity;

   HotTopicTagClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public boolean onTagClick(View view, int position, FlowLayout parent) {
      // position indexes hotTopicList, so that list must hold the same items in the same order as
      // the adapter's data.
      this.addTrendingActivity.topicId = ((HotTopicBO.HotTopicBean)this.addTrendingActivity.hotTopicList.get(position)).getId();
      this.addTrendingActivity.content = ((HotTopicBO.HotTopicBean)this.addTrendingActivity.hotTopicList.get(position)).getName();
      this.addTrendingActivity.editText.setText(this.addTrendingActivity.content);
      this.addTrendingActivity.editText.requestFocus();
      // The cursor is moved to the end only for names of 15 chars or fewer.
      if (this.addTrendingActivity.content.length() <= 15) {
         this.addTrendingActivity.editText.setSelection(this.addTrendingActivity.content.length());
      }

      return false;
   }
}
