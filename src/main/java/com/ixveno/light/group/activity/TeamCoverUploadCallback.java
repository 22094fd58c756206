/*
 * Handles the server reply to a team cover upload for TeamDetailActivity. On success with a cover,
 * it writes the new URL into the locally stored IMTeam and broadcasts a channel item update. It
 * then posts an avatar-change event keyed by group id and loads the image into the avatar view. A
 * reply without a cover, or an error, shows an upload-failed toast. An error also ends the loading
 * state through onComplete.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.group.bean.GroupCoverRespBean;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.rclayout.RCImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class TeamCoverUploadCallback extends BaseObserver<GroupCoverRespBean> {
  final TeamDetailActivity activity;

  TeamCoverUploadCallback(TeamDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete() {
    super.onComplete();
    activity.dismissLoading();
  }

  @Override
  public void onError(int errorCode, String msg) {
    activity.showToast(R.string.error_upload_picture_fail, false);
    // Calling onComplete here is what hides the loading indicator after an error.
    onComplete();
  }

  @Override
  public void onSuccess(@NonNull GroupCoverRespBean groupCouverRespBean) {
    Intrinsics.checkParameterIsNotNull(groupCouverRespBean, "groupCouverRespBean");
    if (groupCouverRespBean.getCover() != null) {
      IMTeam imTeam = IMTeamDaoImpl.getInstance().getIMTeam(activity.groupID);
      // The database save and the broadcast happen only when the team exists locally; the event
      // below is posted either way.
      if (imTeam != null) {
        imTeam.setAvatar(groupCouverRespBean.getCover().getUrl());
        IMTeamDaoImpl.getInstance().saveIMTeam(imTeam);
        Intent intent = new Intent();
        intent.setAction("lightBROADCAST_IM_CHANNEL_ITEM_UPDATE");
        activity.sendBroadcast(intent);
      }

      // The event data maps group id to the new cover URL, for example {groupID: url}.
      Map<Integer, String> data = new HashMap<>();
      data.put(activity.groupID, groupCouverRespBean.getCover().getUrl());
      EventBusHelper.post(new EventMessage<>(EventCodes.EVENT_TEAM_CHANGE_AVATAR, data));
      // Glide is not started for an activity that has been destroyed.
      if (!activity.isDestroyed()) {
        // The current avatar drawable is the placeholder, so the old picture stays on screen until
        // the new one loads, and dontAnimate turns off the transition.
        Glide.with(activity)
            .load(groupCouverRespBean.getCover().getUrl())
            .apply((new RequestOptions())
                .centerCrop()
                .dontAnimate()
                .placeholder(((RCImageView) activity.findViewById(ViewIds.iv_team_avatar)).getDrawable()))
            .into((RCImageView) activity.findViewById(ViewIds.iv_team_avatar));
      }

    } else {
      activity.showToast(R.string.error_upload_picture_fail, false);
    }
  }
}
