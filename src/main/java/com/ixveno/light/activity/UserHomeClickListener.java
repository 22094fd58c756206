/*
 * Dispatches clicks on the user home page by the clicked view's id, with one action per id:
 * editing the profile, going back, jumping from the avatar, showing the report or shop popup,
 * opening the fan list, or launching identification. The listener keeps no state of its own. It
 * reads and writes fields held on the activity, such as the user id, the verification fields, the
 * user info and the popups, so those fields decide what each click does.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.identify.activity.IdentifyActivity;
import com.ixveno.light.im.UserJumper;
import com.ixveno.light.widget.SetShopPopupWindow;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.manager.LoginUtils2;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class UserHomeClickListener extends NoDoubleClickListener {
    final UserHomePageActivity activity;

    UserHomeClickListener(UserHomePageActivity UserHomePageActivity) {
        this.activity = UserHomePageActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        String empty = "";
        if (view.getId() == R.id.head_tv_edit_info) {
            // Click events log the previous page, this page's tag, a label and the user id, with
            // empty strings in the unused slots.
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), activity.getTag(), "修改资料", empty, String.valueOf(activity.userId), empty);

            Intent intent = new Intent();
            intent.setClass(activity, PersonalInfoEditActivity.class);
            // Verification state and auth type are forwarded so that the edit screen receives them
            // as extras.
            intent.putExtra("AUTH_VERIFY", activity.isVerified);
            intent.putExtra("AUTH_TYPE", activity.authType);
            activity.startActivity(intent);
        } else if (view.getId() == R.id.activity_banner_back_ll) {
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), activity.getTag(), "返回", empty, String.valueOf(activity.userId), empty);
            activity.finish();
        } else if (view.getId() == R.id.avatar_img) {
            // Without loaded user info there is no avatar to pass, so the click is ignored.
            if (activity.userInfo != null) {
                UserJumper.getInstance(activity).JumpTo(activity.userId, true, activity.userInfo.getAvatar());
            }
        } else if (view.getId() == R.id.iv_report) {
            // The report dialog anchors to the bottom of the window.
            activity.reportDialog.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.BOTTOM, 0, 0);
        } else if (view.getId() == R.id.cl_set_shop) {
            // The shop popup is created on the first click and reused on later ones.
            if (activity.setShopPopup == null) {
                activity.setShopPopup = new SetShopPopupWindow();
            }
            activity.setShopPopup.show(activity.getSupportFragmentManager(), "SET_SHOP");
        } else if (view.getId() == R.id.fans_count_ll) {
            // The fan list opens only when LoginUtils2.login returns false; when it returns true,
            // nothing else happens here.
            if (!LoginUtils2.login(activity)) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("USER_ID", activity.userId);
                RouterUtils.open(activity, "ACTIVITY_FANS_LIST", hashMap);
            }
        } else if (view.getId() == R.id.head_tv_identification) {
            IdentifyActivity.Companion.launch(activity);
        }
    }
}
