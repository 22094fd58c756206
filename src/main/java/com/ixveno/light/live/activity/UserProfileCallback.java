/*
 * Handles the profile lookup for a tapped user in LiveOpenActivity. Loading is dismissed in both
 * outcomes. A success builds a user card with name, avatar and fan count. Its report and avatar
 * clicks go to listeners that reach back to this callback for the activity and the source name.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.widget.UserCardDialog;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ImageBO;
import com.ixveno.lightlibrary.http.BaseObserver;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileCallback extends BaseObserver<UserBean> {
    final String sourceName;
    final LiveOpenActivity activity;

    UserProfileCallback(LiveOpenActivity activity,
                        String sourceName) {
        this.activity = activity;
        this.sourceName = sourceName;
    }

    @Override
    public void onError(int code, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        activity.dismissLoading();
        // Code 0 gets a fixed lookup-failed toast; any other code is left to the base observer.
        if (code == 0) {
            activity.showToast("获取用户信息失败", false);
        } else {
            super.onError(code, errorMsg);
        }
    }

    @Override
    public void onSuccess(UserBean userBean) {
        Intrinsics.checkParameterIsNotNull(userBean, "userBean");
        activity.dismissLoading();
        UserBean.UserBO userInfo = userBean.getUserInfo();
        // No card appears when the reply has no user info.
        if (userInfo != null) {
            UserCardDialog.Builder builder = new UserCardDialog.Builder(activity)
                    .setName(userInfo.getNickname());
            ImageBO imageBO = userInfo.getAvatar();
            // A null avatar throws here, before the card is built.
            Intrinsics.checkExpressionValueIsNotNull(imageBO, "userInfo.avatar");
            UserCardDialog.Builder fansNumber = builder.setPortrait(imageBO.getUrl())
                    .setFansNumber("" + userInfo.getFans_count());
            // The dialog is created before the listeners are set, and each listener is given it so
            // that a click can dismiss it.
            UserCardDialog dialog = fansNumber.create();
            fansNumber.setReportClickListener(new ReportUserClickListener(this, dialog, userInfo));
            fansNumber.setAvatarClickListener(new OpenUserHomeClickListener(this, dialog, userInfo));
            long id = userInfo.getId();
            BaseApplication app = BaseApplication.app;
            Intrinsics.checkExpressionValueIsNotNull(app, "BaseApplication.app");
            // Marks the card as the viewer's own when the shown id equals the app's uid.
            fansNumber.isSelf(id == app.getUid());
            dialog.show();
        }
    }
}
