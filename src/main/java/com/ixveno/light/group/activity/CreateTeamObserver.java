/*
 * Handles the reply to a team-creation request from TeamCreatorClockActivity. Errors show the
 * server message, or a default text when the message is empty, and then run onComplete to hide the
 * loading view. On success with group info present, it saves a local team channel through IMUtils.
 * It then schedules TeamDetailRunnable on the main thread after 200 ms. A reply without group info
 * is treated as a failure toast.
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

class CreateTeamObserver extends BaseObserver<CreateGroupBO> {
    final TeamCreatorClockActivity activity;
    CreateTeamObserver(TeamCreatorClockActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (TextUtils.isEmpty(errMsg)) {
            activity.showToast(R.string.error_create_team_fail, false);
        } else {
            activity.showToast(errMsg, false);
        }
        onComplete();
    }

    @Override
    public void onSuccess(CreateGroupBO createGroupBO) {
        GroupInfoBO groupInfo = createGroupBO.getGroupInfoBO();
        // The request can succeed while the body lacks group info; that case shows the same
        // failure text as onError.
        if(groupInfo != null){
            IMUtils.getInstance().saveTeamchannnel(BaseApplication.app, "创建成功", groupInfo.getTeamID(), groupInfo.getId(),2,groupInfo.getAvatarFile(),groupInfo.getName());
            // Opening the team detail is deferred by 200 ms instead of running inline after the
            // channel is saved.
            long delay = 200;
            MainThreadUtils.postDelayed(new TeamDetailRunnable(this, groupInfo) , delay);
        } else {
            activity.showToast(R.string.error_create_team_fail, false);
        }
    }
}
