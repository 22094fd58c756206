/*
 * Observer for setting a team cover after the image upload: on success it updates the cached IM
 * team avatar, notifies listeners by broadcast and EventBus, and shows the new image; a missing
 * cover or an error shows a toast.
 */
package com.ixveno.light.group.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.GroupCoverRespBean;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.common.EventCodes;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.db.IMTeamDaoImpl;
import com.ixveno.lightlibrary.db.entity.IMTeam;
import com.ixveno.lightlibrary.util.EventBusHelper;

import java.util.HashMap;

class TeamDataCoverUploadCallback extends BaseObserver<GroupCoverRespBean> {
    final TeamDataActivity activity;

    TeamDataCoverUploadCallback(TeamDataActivity activity) {
	super();
	this.activity = activity;
    }

    @Override
    public void onComplete() {
	super.onComplete();
	activity.dismissLoading();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
	activity.showToast(R.string.error_upload_picture_fail, false);
	// onComplete is invoked by hand so loading is dismissed on error as well.
	onComplete();
    }

    @Override
    public void onSuccess(GroupCoverRespBean groupCoverRespBO) {
	if (groupCoverRespBO.getCover() != null) {

	    // The local IM team record is looked up by group id; if it is absent, the database update
	    // and the channel-item broadcast are skipped, but the event and the image load still run.
	    IMTeam imTeam = IMTeamDaoImpl.getInstance().getIMTeam(activity.groupId.intValue());
	    if (imTeam != null) {
		imTeam.setAvatar(groupCoverRespBO.getCover().getUrl());

		IMTeamDaoImpl.getInstance().saveIMTeam(imTeam);

		Intent intent = new Intent();
		intent.setAction("lightBROADCAST_IM_CHANNEL_ITEM_UPDATE");
		activity.sendBroadcast(intent);
	    }

	    HashMap<Integer, String> data = new HashMap<>();
	    // The payload maps group id to the new cover URL, e.g. {42: url}, for listeners of avatar
	    // changes.
	    data.put(activity.groupId, groupCoverRespBO.getCover().getUrl());
	    EventBusHelper.post(new EventMessage<HashMap<Integer, String>>(EventCodes.EVENT_TEAM_CHANGE_AVATAR, data));

	    if (!activity.isDestroyed()) {
		// Skipped once the activity is destroyed; the current drawable serves as placeholder so
		// the old cover stays until the new one loads.
		Glide.with(activity).load(groupCoverRespBO.getCover().getUrl())
			.apply(new RequestOptions().centerCrop().dontAnimate().placeholder(activity.groupIv.getDrawable())).into(activity.groupIv);
	    }
	} else {
	    // A response without a cover counts as a failure: the server message is shown if present,
	    // the generic upload-failure text otherwise.
	    if (!TextUtils.isEmpty(groupCoverRespBO.getErrorMsg())) {
		activity.showToast(groupCoverRespBO.getErrorMsg(), false);
	    } else {
		activity.showToast(R.string.error_upload_picture_fail, false);
	    }
	}
    }
}
