/*
 * Receives a user lookup made from the live screen and shows that user's card dialog. Both
 * outcomes first dismiss the activity's loading indicator. The dialog's report and avatar
 * listeners each get this callback, the dialog and the user, so they can close the dialog and
 * reach the activity.
 */
package com.ixveno.light.live.activity;

import com.ixveno.light.live.widget.UserCardDialog;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.http.BaseObserver;

class UserInfoCallback extends BaseObserver<UserBean> {
    final SpLiveActivity activity;
    final String name;
    UserInfoCallback(SpLiveActivity activity, String name){this.activity=activity;this.name=name;}


    @Override
    public void onError(int code, String error) {
        activity.dismissLoading();
        // Code 0 shows a fixed message, and every other code goes to the base error handling.
        if (code == 0) {
            activity.showToast("获取用户信息失败", false);
        } else {
            super.onError(code, error);
        }
    }

    @Override
    public void onSuccess(UserBean userBean) {
        activity.dismissLoading();
        UserBean.UserBO userInfo = userBean.getUserInfo();
        // With no user info the loading is already gone, and no dialog is shown.
        if (userInfo == null){
            return;
        }

        UserCardDialog.Builder builder = new UserCardDialog.Builder(activity)
                .setName(userInfo.getNickname())
                .setPortrait(userInfo.getAvatar().getUrl())
                .setFansNumber(userInfo.getFans_count() + "");

        UserCardDialog dialog = builder.create();

        // The listeners are built after create, because each needs the dialog instance to dismiss
        // it.
        builder.setReportClickListener(new ReportDialogClickListener( this, dialog, userInfo));
        builder.setAvatarClickListener(new UserAvatarClickListener(this, dialog, userInfo));
        // The card is marked as self when the user id equals the app's current uid.
        builder.isSelf(userInfo.getId() == BaseApplication.app.getUid());

        dialog.show();
    }
}
