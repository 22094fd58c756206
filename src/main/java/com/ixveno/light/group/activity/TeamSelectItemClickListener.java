package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.adapter.GroupSelectAdapter;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the checked groups on each tap and keeps the toolbar's right text in step.
 */
final class TeamSelectItemClickListener implements OnItemClickListener {
   final GroupSelectAdapter groupAdapter;
   final TeamSelectActivity teamSelectActivity;

   TeamSelectItemClickListener(GroupSelectAdapter groupAdapter, TeamSelectActivity teamSelectActivity) {
      this.groupAdapter = groupAdapter;
      this.teamSelectActivity = teamSelectActivity;
   }

   @Override
   public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      this.groupAdapter.checkPosition(position);
      TextView rightTextView = ((TopToolbar)this.teamSelectActivity.findViewById(ViewIds.toolbar)).getRightTextView();
      Intrinsics.checkExpressionValueIsNotNull(rightTextView, "toolbar.rightTextView");
      int visibility;
      // The check runs after checkPosition, so it sees the new state. The right text is visible
      // while at least one group is checked and gone when none are.
      if (this.groupAdapter.getCheckGroupList().size() > 0) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      rightTextView.setVisibility(visibility);
   }
}
