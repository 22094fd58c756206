/*
 * Observer for the team-creation request: on success it records the new team as an IM channel and,
 * after a short delay, opens its detail page; on failure it shows a toast and dismisses loading.
 */
package com.ixveno.light.group.activity;

import android.text.TextUtils;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.CreateGroupBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class CreateTeamCallback extends BaseObserver<CreateGroupBO> {
    final TeamCreatorClockActivity activity;

    CreateTeamCallback(TeamCreatorClockActivity activity) {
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
	// Uses the server message when present and the generic creation-failure text otherwise;
	// onComplete is called explicitly to dismiss the loading dialog.
	if (TextUtils.isEmpty(errorMsg)) {
	    activity.showToast(R.string.error_create_team_fail, false);
	} else {
	    activity.showToast(errorMsg, false);
	}
	onComplete();
    }

    @Override
    public void onSuccess(CreateGroupBO data) {
	GroupInfoBO groupInfoBO = data.getGroupInfoBO();
	// A response without group info counts as a failure and only shows the toast.
	if (groupInfoBO != null) {

	    IMUtils.getInstance().saveTeamchannnel(BaseApplication.app, "创建成功", groupInfoBO.getTeamID(), groupInfoBO.getId(), 3,
		    groupInfoBO.getAvatarFile(), groupInfoBO.getName());

	    MainThreadUtils.postDelayed(new CreateTeamOpenDetailTask(this, groupInfoBO), 200);

	} else {
	    activity.showToast(R.string.error_create_team_fail, false);
	}

    }
}
