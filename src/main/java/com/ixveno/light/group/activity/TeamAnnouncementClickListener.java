/*
 * Handles taps on the announcement row of TeamDataActivity. When there is no announcement and
 * isDismiss is false, it shows a centered tip popup, stored in the activity's tipPopup, whose own
 * dismiss listener closes it. Otherwise it opens TeamEditAnnouncementActivity for a result. It
 * passes the announcement if there is one, plus the author details, group id and the two flags.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

class TeamAnnouncementClickListener extends NoDoubleClickListener {
  final TeamDataActivity activity;

  TeamAnnouncementClickListener(TeamDataActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNoDoubleClick(@Nullable View view) {
    // An empty announcement with isDismiss true still goes to the editor, just without the
    // team_announcement extra.
    if (TextUtils.isEmpty(activity.announcementContent) && !activity.isDismiss) {
      TextView tipView = (TextView) LayoutInflater.from(activity).inflate(R.layout.popupwindow_tip_textview, null);
      tipView.setText(R.string.edit_announcement_tip);
      activity.tipPopup = new TipPopupWindow(activity, tipView, new AnnouncementTipDismissListener(this), true);
      activity.tipPopup.showAtLocation(activity.teamAnnouncementRl, Gravity.CENTER, 0, 0);
    } else {
      Intent intent = new Intent();
      if (!TextUtils.isEmpty(activity.announcementContent)) {
        intent.putExtra("team_announcement", activity.announcementContent);
      }
      intent.putExtra("BUILDER_POST_TIME", activity.builderPostTime);
      intent.putExtra("BUILDER_NAME", activity.builderName);
      intent.putExtra("BUILDER_AVATAR", activity.builderAvatar);
      intent.putExtra("BUILDER_ID", activity.builderId);
      intent.putExtra("GROUP_ID", activity.groupId);
      // isDismiss travels under the IS_BUILDER key and isDiscussion under IS_GROUP.
      intent.putExtra("IS_BUILDER", activity.isDismiss);
      intent.putExtra("IS_GROUP", activity.isDiscussion);
      intent.setClass(activity, TeamEditAnnouncementActivity.class);
      // The editor's result comes back to the activity's onActivityResult with request code 226.
      activity.startActivityForResult(intent, 226);
    }
  }
}
