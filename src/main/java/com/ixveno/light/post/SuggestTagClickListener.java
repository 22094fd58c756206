/*
 * Applies a tapped search suggestion to the trending input. The suggestion's id and name become
 * the activity's topicId and content, the name fills the edit text and the field gets focus.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.light.post.bean.SuggestTopicBO;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class SuggestTagClickListener implements TagFlowLayout.OnTagClickListener {
   final AddTrendingActivity addTrendingActivity;

   SuggestTagClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public boolean onTagClick(View view, int position, FlowLayout parent) {
      // position indexes suggestList, so it must hold the same items in the same order as the
      // suggestion adapter.
      this.addTrendingActivity.topicId = ((SuggestTopicBO.SuggestBean)this.addTrendingActivity.suggestList.get(position)).getId();
      this.addTrendingActivity.content = ((SuggestTopicBO.SuggestBean)this.addTrendingActivity.suggestList.get(position)).getName();
      this.addTrendingActivity.editText.setText(this.addTrendingActivity.content);
      this.addTrendingActivity.editText.requestFocus();
      // Only names of 15 chars or fewer get the cursor moved to the end.
      if (this.addTrendingActivity.content.length() <= 15) {
         this.addTrendingActivity.editText.setSelection(this.addTrendingActivity.content.length());
      }

      return false;
   }
}
