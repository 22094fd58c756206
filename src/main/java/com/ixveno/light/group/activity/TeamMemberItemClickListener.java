/*
 * Handles taps in TeamDetailActivity's member grid. The add cell starts team sharing through
 * teamShare, and any other cell opens that member's home page.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.group.adapter.TeamMemberRViewAdapter;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

final class TeamMemberItemClickListener implements TeamMemberRViewAdapter.OnAddClickListener {
  final TeamDetailActivity activity;
  final ArrayList userInfoBoList;

  TeamMemberItemClickListener(TeamDetailActivity activity, ArrayList userInfoBoList) {
    this.activity = activity;
    this.userInfoBoList = userInfoBoList;
  }

  @Override
  public final void onItemOnClickListener(int pos, Boolean isAdd) {
    //群成员
    if (isAdd == null) {
      // A null isAdd throws a NullPointerException instead of being treated as false.
      Intrinsics.throwNpe();
    } else {
      if (isAdd) {
        //添加群成员
        activity.teamShare();
      } else {
        //点击某一个人
        Intent intent = new Intent();
        // pos indexes userInfoBoList directly, with no offset for an add cell. The member's user
        // id is passed as USER_ID.
        intent.putExtra("USER_ID", ((ReturnMemberListBO) this.userInfoBoList.get(pos)).getUserInfo().getId());
        intent.setClass(activity, UserHomePageActivity.class);
        // The activity's tag is sent as the statistics source for the home page.
        intent.putExtra("STATISTICS_SOURCE", activity.getTag());
        activity.startActivity(intent);
      }

    }
  }
}
