/*
 * Handles the team member list response for TeamDataActivity. Both onNext and onSuccess copy the
 * builder, keep-quiet and verify flags, memo name and group info into the activity. They then bind
 * the group, members and announcement and set the static page TAG. Only onNext checks for a null
 * body and the result flag. Errors show the generic toast and, like completion, dismiss the
 * loading indicator.
 */
package com.ixveno.light.group.activity;

import com.ixveno.light.R;
import com.ixveno.light.group.bean.TeamMemberListResponseBean;
import com.ixveno.lightlibrary.bean.group.ReturnMemberListBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import java.util.ArrayList;

class TeamMemberListCallback extends BaseObserver<TeamMemberListResponseBean> {
    final TeamDataActivity activity;

    TeamMemberListCallback(TeamDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        this.activity.dismissLoading();
    }

    @Override
    public void onError(int code, String message) {
        this.activity.showToast((int)R.string.error_team_data_fail, false);
        // This explicit call makes sure loading is dismissed after an error.
        onComplete();
    }

    @Override
    public void onNext(TeamMemberListResponseBean o) {
        super.onNext(o);
        // A null body shows the generic failure toast; a body with result false shows its own
        // error message instead.
        if (o != null) {
            if (o.isResult()) {
                // isDismiss follows the builder flag; isVerifyFlag follows the keep-quiet flag and
                // sets msgCb's checked state.
                this.activity.isDismiss = o.isIsBuilder();
                this.activity.isVerifyFlag = o.isIsKeepQuiet();
                this.activity.msgCb.setChecked(this.activity.isVerifyFlag);
                this.activity.verifyChecked = o.isIsOpenVerify();
                this.activity.nickname = o.getMemoName();
                int memberCount = o.getMemberCount();
                ArrayList<ReturnMemberListBO> memberList = (ArrayList) o.getMemberList();
                this.activity.groupInfo = o.getGroupInfo();
                TeamMemberListResponseBean.AnnouncementBO announcement = o.getAnnouncement();
                if (this.activity.groupInfo != null) {
                    // The response's member count overwrites the count in groupInfo before
                    // binding, so the bound group shows this list's count.
                    this.activity.groupInfo.setMemberCount(memberCount);
                    this.activity.bindGroupInfo(this.activity.groupInfo, memberList, announcement);
                    // Group type 3 takes precedence over teamType, so type 3 with teamType 2 still
                    // gets the type-3 label. teamType 3 with any other group type gets the last
                    // label, and the remaining cases leave TAG unchanged.
                    if (this.activity.groupInfo.getType() == 3) {
                        TeamDataActivity.TAG = "契约群群资料页";
                        return;
                    } else if (this.activity.teamType == 2) {
                        TeamDataActivity.TAG = "打卡群群资料页";
                        return;
                    } else if (this.activity.teamType == 3) {
                        TeamDataActivity.TAG = "讨论组群资料页";
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            this.activity.showToast(o.getErrorMsg(), false);
            return;
        }
        this.activity.showToast((int)R.string.error_team_data_fail, false);
    }

    @Override
    public void onSuccess(TeamMemberListResponseBean o) {
        // This applies the same mapping as onNext without the null and result checks, so o must be
        // non-null here.
        this.activity.isDismiss = o.isIsBuilder();
        this.activity.isVerifyFlag = o.isIsKeepQuiet();
        this.activity.msgCb.setChecked(this.activity.isVerifyFlag);
        this.activity.verifyChecked = o.isIsOpenVerify();
        this.activity.nickname = o.getMemoName();
        int memberCount = o.getMemberCount();
        ArrayList<ReturnMemberListBO> memberList = (ArrayList) o.getMemberList();
        this.activity.groupInfo = o.getGroupInfo();
        TeamMemberListResponseBean.AnnouncementBO announcement = o.getAnnouncement();
        if (this.activity.groupInfo != null) {
            this.activity.groupInfo.setMemberCount(memberCount);
            this.activity.bindGroupInfo(this.activity.groupInfo, memberList, announcement);
            if (this.activity.groupInfo.getType() == 3) {
                TeamDataActivity.TAG = "契约群群资料页";
            } else if (this.activity.teamType == 2) {
                TeamDataActivity.TAG = "打卡群群资料页";
            } else if (this.activity.teamType == 3) {
                TeamDataActivity.TAG = "讨论组群资料页";
            }
        }
    }
}
