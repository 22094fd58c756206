package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamMemberListResponseBean;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;

/**
 * Loads member data for TeamDataActivity. Both onNext and onSuccess copy the response into the
 * activity and set the static page tag.
 */
class TeamMemberListCallback extends BaseObserver<TeamMemberListResponseBean> {
    final TeamDataActivity val$activity;

    TeamMemberListCallback(TeamDataActivity activity) {
        this.val$activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.val$activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        this.val$activity.showToast((int)R.string.error_team_data_fail, false);
        // onComplete is called here so the loading dialog is also dismissed on errors.
        onComplete();
    }

    @Override
    public void onNext(TeamMemberListResponseBean o) {
        super.onNext(o);
        // A null response or a false result only shows a toast and leaves the activity unchanged.
        if (o != null) {
            if (o.isResult()) {
                // isDismiss comes from isIsBuilder and isVerifyFlag from isIsKeepQuiet. The
                // message checkbox mirrors isVerifyFlag.
                this.val$activity.isDismiss = o.isIsBuilder();
                this.val$activity.isVerifyFlag = o.isIsKeepQuiet();
                this.val$activity.msgCb.setChecked(this.val$activity.isVerifyFlag);
                this.val$activity.verifyChecked = o.isIsOpenVerify();
                this.val$activity.nickname = o.getMemoName();
                int memberCount = o.getMemberCount();
                ArrayList<ReturnMemberListBO> memberList = (ArrayList) o.getMemberList();
                this.val$activity.groupInfo = o.getGroupInfo();
                TeamMemberListResponseBean.AnnouncementBO announcement = o.getAnnouncement();
                // The response's member count overwrites the count inside groupInfo before
                // binding.
                if (this.val$activity.groupInfo != null) {
                    this.val$activity.groupInfo.setMemberCount(memberCount);
                    this.val$activity.bindGroupInfo(this.val$activity.groupInfo, memberList, announcement);
                    // Group type 3 takes priority over teamType. teamType 2 or 3 sets the other
                    // tags, and any other value leaves the static TAG as it was.
                    if (this.val$activity.groupInfo.getType() == 3) {
                        TeamDataActivity.TAG = "契约群群资料页";
                        return;
                    } else if (this.val$activity.teamType == 2) {
                        TeamDataActivity.TAG = "打卡群群资料页";
                        return;
                    } else if (this.val$activity.teamType == 3) {
                        TeamDataActivity.TAG = "讨论组群资料页";
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            this.val$activity.showToast(o.getErrorMsg(), false);
            return;
        }
        this.val$activity.showToast((int)R.string.error_team_data_fail, false);
    }

    @Override
    public void onSuccess(TeamMemberListResponseBean o) {
        this.val$activity.isDismiss = o.isIsBuilder();
        this.val$activity.isVerifyFlag = o.isIsKeepQuiet();
        this.val$activity.msgCb.setChecked(this.val$activity.isVerifyFlag);
        this.val$activity.verifyChecked = o.isIsOpenVerify();
        this.val$activity.nickname = o.getMemoName();
        int memberCount = o.getMemberCount();
        ArrayList<ReturnMemberListBO> memberList = (ArrayList) o.getMemberList();
        this.val$activity.groupInfo = o.getGroupInfo();
        TeamMemberListResponseBean.AnnouncementBO announcement = o.getAnnouncement();
        if (this.val$activity.groupInfo != null) {
            this.val$activity.groupInfo.setMemberCount(memberCount);
            this.val$activity.bindGroupInfo(this.val$activity.groupInfo, memberList, announcement);
            if (this.val$activity.groupInfo.getType() == 3) {
                TeamDataActivity.TAG = "契约群群资料页";
            } else if (this.val$activity.teamType == 2) {
                TeamDataActivity.TAG = "打卡群群资料页";
            } else if (this.val$activity.teamType == 3) {
                TeamDataActivity.TAG = "讨论组群资料页";
            }
        }
    }
}
