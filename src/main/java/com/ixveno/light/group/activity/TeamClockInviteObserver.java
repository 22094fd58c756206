/*
 * Loads group detail for TeamClockInviteActivity. Errors arrive either through onError or inside
 * the body of onNext when isResult is false. Codes 301, 303 and 302 map to delayed main-thread
 * tasks, and other codes show a toast with the server message or a default text. Valid details are
 * stored on the activity as groupDetail, and the group info and clock-in group are then passed to
 * delayed tasks. All tasks are posted 200 ms later.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.ClockInGroupBO;
import com.ixveno.lightlibrary.bean.group.GroupDetailInfoBean;
import com.ixveno.lightlibrary.bean.group.GroupInfoBO;
import com.ixveno.lightlibrary.http.BaseObserver;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.StringUtils;

class TeamClockInviteObserver extends BaseObserver<GroupDetailInfoBean> {
    final TeamClockInviteActivity activity;
    TeamClockInviteObserver(TeamClockInviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int errCode, String errMsg) {

        // Codes 301 and 303 share one task and 302 uses another; both end in the activity's tip
        // popup, not a toast.
        if (errCode == 301 || errCode == 303) {
            long delay = 200;
            MainThreadUtils.postDelayed(new InviteErrorTask(this, errMsg) , delay);
        } else if (errCode == 302) {
            long delay = 200;
            MainThreadUtils.postDelayed(new InviteToastTask(this, errMsg) , delay);
        } else {
            if (!StringUtils.isEmpty(errMsg)) {
                activity.showToast(errMsg, false);
            } else {
                activity.showToast(R.string.error_team_data_fail, false);
            }
        }
        // onComplete is called after any error branch so the loading view is dismissed.
        onComplete();
    }

    @Override
    public void onSuccess(GroupDetailInfoBean groupDetailInfoBean) {
        // groupDetail is stored right away, while the screen update waits 200 ms in
        // ClockInInviteTask.
        activity.groupDetail = groupDetailInfoBean;
        GroupInfoBO groupInfo = groupDetailInfoBean.getGroupInfo();
        ClockInGroupBO clockInGroup = groupDetailInfoBean.getClockInGroup();
        long delay = 200;
        MainThreadUtils.postDelayed(new ClockInInviteTask(this, groupInfo, clockInGroup) , delay);
    }

    @Override
    public void onNext(GroupDetailInfoBean groupDetailInfoBean) {
        // The base onNext runs first; the checks below then look at the body's own result flag.
        super.onNext(groupDetailInfoBean);
        if (groupDetailInfoBean != null) {
            if (groupDetailInfoBean.isResult()) {
                // 仅在正常返回时赋值groupDetailInfoBean
                activity.groupDetail = groupDetailInfoBean;
                GroupInfoBO groupInfo = groupDetailInfoBean.getGroupInfo();
                ClockInGroupBO clockInGroup = groupDetailInfoBean.getClockInGroup();
                long delay = 200;
                MainThreadUtils.postDelayed(new GroupInfoUpdateTask(this, groupInfo, clockInGroup) , delay);

            } else {
                // A reply that arrives but has isResult false uses the body's error code and
                // message with the same 301/303, 302 and default split as onError. It leaves
                // groupDetail unchanged.
                int errCode = groupDetailInfoBean.getErrorCode();
                String errMsg = groupDetailInfoBean.getErrorMsg();
                if (errCode == 301 || errCode == 303) {
                    long delay = 200;
                    MainThreadUtils.postDelayed(new RefreshTextRunnable(this, errMsg) , delay);
                } else if (errCode == 302) {
                    long delay = 200;
                    MainThreadUtils.postDelayed(new SetTextRunnable(this, errMsg) , delay);
                } else {
                    if (!StringUtils.isEmpty(errMsg)) {
                        activity.showToast(errMsg, false);
                    } else {
                        activity.showToast(R.string.error_team_data_fail, false);
                    }
                }
            }
        } else {
            // A null body gets the generic load-failure toast.
            activity.showToast(R.string.error_team_data_fail, false);
        }
    }
}
