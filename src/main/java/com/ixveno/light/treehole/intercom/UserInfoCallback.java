/*
 * Handles a fetched room user profile. It hides loading, logs an avatar click event with the user
 * id and, when present, the study status text. It then shows a user card on the top activity, with
 * a UserCardCallback that links the fetched profile and the original room user back to this view
 * model.
 */
package com.ixveno.light.treehole.intercom;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.ixveno.light.bean.InterComRoomUserBO;
import com.ixveno.light.usercard.UserCardUtils;
import com.ixveno.light.studyroom.activity.ResultCallback;
import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.base.BaseActivity;

class UserInfoCallback implements ResultCallback<RoomUserInfo> {
    final IntercomViewModel model;
    final InterComRoomUserBO roomUser;

    UserInfoCallback(IntercomViewModel intercomViewModel, InterComRoomUserBO interComRoomUserBO) {
        this.model = intercomViewModel;
        this.roomUser = interComRoomUserBO;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onSuccess(RoomUserInfo roomUserInfo) {
        // This runs before the null check, so loading is hidden even for a null result.
        this.model.getIsShowLoading().setValue(false);
        if (roomUserInfo != null) {
            RoomUserInfo.RoomUserInfoBo userInfo = roomUserInfo.getUserInfo();
            if (userInfo != null) {
                // A missing status info or an empty study text logs the shorter event form without
                // that field.
                if (userInfo.getStatusInfo() == null || StringUtil.isEmpty(userInfo.getStatusInfo().getStudyInfo())) {
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "头像", "", "" + userInfo.getId(), "");
                } else {
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "头像", "", "" + userInfo.getId(), userInfo.getStatusInfo().getStudyInfo());
                }
            }
            // The cast throws ClassCastException if the top activity is not a BaseActivity. The
            // card is shown only when that activity exists and is not finishing.
            BaseActivity topActivity = (BaseActivity) BaseApplication.app.getTopActivity();
            if (topActivity != null && !topActivity.isFinishing()) {
                // The card is shown even when userInfo is null, and in that case the event above
                // is skipped.
                UserCardUtils.getShowUserCardUtils().showUserInfoCard(topActivity, roomUserInfo.getUserInfo(), new UserCardCallback(this, userInfo));
            }
        }
    }
}
