/*
 * Handles a tap on the avatar inside the user card dialog. It dismisses the dialog, logs an
 * avatar-click event with the live's course id, speaker id and state string, then routes to the
 * user home page.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.live.bean.SpLiveBean;
import com.ixveno.light.live.widget.UserCardDialog;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class UserAvatarClickListener extends NoDoubleClickListener {
    final UserInfoCallback callback;
    /**
     * The callback gives access to the live activity, and the dialog is closed before navigation.
     */
    final UserBean.UserBO userInfo;final UserCardDialog dialog;UserAvatarClickListener(UserInfoCallback callback, UserCardDialog dialog, UserBean.UserBO userInfo){this.callback=callback;this.dialog=dialog;this.userInfo=userInfo;}


    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();

        // The event reads the live activity's speaker spUser, which must be non-null at this
        // point.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), SpLiveActivity.TAG,
                "头像", callback.activity.payLiveCourseId, String.valueOf(callback.activity.spUser.getId()), "",
                SpLiveBean.getLiveCourseStateStr(callback.activity.streamType), "");

        HashMap<String, Object> params = new HashMap<>();
        // The id is cast to int and boxed as an Integer under USER_ID.
        params.put("USER_ID", (int) userInfo.getId());
        // The statistics source tags where the home-page visit came from.
        params.put("STATISTICS_SOURCE","from_video_call_room_member");
        RouterUtils.open(callback.activity, "ACTIVITY_USER_HOME_PAGE_NEW", params);
    }
}
