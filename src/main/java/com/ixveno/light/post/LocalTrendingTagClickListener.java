/*
 * Applies a tapped local history entry to the trending input. Its topic ID and content become the
 * activity's topicId and content, the content fills the edit text, and the field takes focus.
 */
package com.ixveno.light.post;

import android.view.View;

import com.ixveno.light.post.bean.LocalTrendingBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class LocalTrendingTagClickListener implements TagFlowLayout.OnTagClickListener {
   final AddTrendingActivity addTrendingActivity;

   LocalTrendingTagClickListener(AddTrendingActivity activity) {
      this.addTrendingActivity = activity;
   }

   @Override
   public boolean onTagClick(View view, int position, FlowLayout parent) {
      // position indexes localTrendingList, which must hold the same items, in the same order, as
      // the local tag adapter.
      this.addTrendingActivity.topicId = ((LocalTrendingBean)this.addTrendingActivity.localTrendingList.get(position)).getTopicID();
      this.addTrendingActivity.content = ((LocalTrendingBean)this.addTrendingActivity.localTrendingList.get(position)).getContent();
      this.addTrendingActivity.editText.setText(this.addTrendingActivity.content);
      this.addTrendingActivity.editText.requestFocus();
      // The cursor goes to the end only for content of 15 chars or fewer.
      if (this.addTrendingActivity.content.length() <= 15) {
         this.addTrendingActivity.editText.setSelection(this.addTrendingActivity.content.length());
      }

      return false;
   }
}
