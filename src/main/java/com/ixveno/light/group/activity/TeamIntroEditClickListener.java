/*
 * Opens TeamUpdateIntroActivity for a result with the group id, current intro and group flag, but
 * only when isDismiss is true; otherwise the tap does nothing.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class TeamIntroEditClickListener extends NoDoubleClickListener {
  final TeamDataActivity activity;

  TeamIntroEditClickListener(TeamDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(@Nullable View view) {
    if (activity.isDismiss) {
      Intent intent = new Intent();
      intent.putExtra("GROUP_ID", activity.groupId);
      intent.putExtra("team_intro", activity.teamIntro);
      intent.putExtra("IS_GROUP", activity.isDiscussion);
      intent.setClass(activity, TeamUpdateIntroActivity.class);
      // The result reaches onActivityResult with request code 218. TeamIntroUpdateCallback sets it
      // with the new intro under team_intro.
      activity.startActivityForResult(intent, 218);
    }
  }
}
