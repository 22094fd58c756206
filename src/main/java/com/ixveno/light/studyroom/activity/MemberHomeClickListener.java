/*
 * Opens the selected member's home page from the user card. It closes the dialog, then routes to
 * ACTIVITY_USER_HOME_PAGE_NEW. The route carries the user id and the from_video_call_room_member
 * statistics source.
 */
package com.ixveno.light.studyroom.activity;

import android.view.View;

import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.HashMap;
import java.util.Map;

class MemberHomeClickListener extends DebouncedClickListener {
    final UserInfoCallback outer;
    final UserCardDialog dialog;

    MemberHomeClickListener( UserInfoCallback userInfoCallback, UserCardDialog userCardDialog) {
        this.outer=userInfoCallback;
        this.dialog=userCardDialog;
    }
    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
        Map<String, Object> map = new HashMap<>();
        map.put("USER_ID", outer.presenter.selectedUser.getId());
        map.put("STATISTICS_SOURCE", "from_video_call_room_member");
        RouterUtils.open(outer.presenter.activity, "ACTIVITY_USER_HOME_PAGE_NEW", map);
    }
}
