/*
 * Opens the team screen for a tapped row of the discussion list through TeamHelper2, using the
 * group info of the item at that position in the activity's myGroupAdapter.
 */
package com.ixveno.light.group.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.lightlibrary.util.TeamHelper2;

class DiscussionItemClickListener implements OnItemClickListener {
   final DiscussionGroupActivity activity;

   DiscussionItemClickListener(DiscussionGroupActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      // A null item at the position starts nothing. The item is looked up again for each of the
      // type, id and teamID values, all from the same position, and the final false is passed as
      // it stands.
      if (this.activity.myGroupAdapter.getItem(position) != null) {
         DiscussionGroupActivity discussionActivity = this.activity;
         TeamHelper2.startTeamActivity(discussionActivity, discussionActivity.myGroupAdapter.getItem(position).getGroupInfo().getType(), this.activity.myGroupAdapter.getItem(position).getGroupInfo().getId(), this.activity.myGroupAdapter.getItem(position).getGroupInfo().getTeamID(), false);
      }

   }
}
