/*
 * Handles the create-group HTTP response for TeamCreatorSettingNameActivity. When the request
 * ends, the activity's loading indicator is dismissed. An error, or a reply without group info,
 * shows a failure toast. On success the new team channel is saved through IMUtils, and
 * TeamCreatedRunnable is posted via MainThreadUtils with a delay of 200.
 */
package com.ixveno.light.group.activity;

import com.netease.nim.uikit.light.utils.IMUtils;
import com.ixveno.light.R;
import com.ixveno.light.group.bean.CreateGroupBO;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;

class CreateGroupCallback extends BaseObserver<CreateGroupBO> {

    final TeamCreatorSettingNameActivity activity;

    CreateGroupCallback(TeamCreatorSettingNameActivity activity) {
        this.activity = activity;
    }

    /**
     * 结束
     */
    @Override
    public void onComplete() {
        super.onComplete();
        activity.dismissLoading();
    }

    /**
     * 错误
     *
     * @param code      错误code
     * @param errorMsg  错误Msg
     */
    @Override
    public void onError(int code, String errorMsg) {
        // Runs the completion path first, so the loading indicator is gone before the failure
        // toast appears.
        onComplete();
        activity.showToast(activity.getString(R.string.error_create_team_fail), false);
    }

    /**
     * 成功
     *
     * @param createGroupBO 请求到的群信息
     */
    @Override
    public void onSuccess(CreateGroupBO createGroupBO) {
        // A successful reply whose GroupInfoBO is null counts as a failure: nothing is saved and
        // nothing is posted.
        if (createGroupBO.getGroupInfoBO() != null) {
            IMUtils.getInstance().saveTeamchannnel(
                    BaseApplication.app,
                    "创建成功",
                    createGroupBO.getGroupInfoBO().getTeamID(),
                    createGroupBO.getGroupInfoBO().getId(),
                    1,
                    createGroupBO.getGroupInfoBO().getAvatarFile(),
                    createGroupBO.getGroupInfoBO().getName()
            );

            MainThreadUtils.postDelayed(
                    new TeamCreatedRunnable(
                            CreateGroupCallback.this,
                            createGroupBO
                    ),
                    200
            );
        } else {
            activity.showToast(
                    activity.getString(R.string.error_create_team_fail),
                    false
            );
        }
    }

}
