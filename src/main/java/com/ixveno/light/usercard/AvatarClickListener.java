/*
 * Debounced handler for a tap on the card's avatar. It closes the dialog, opens the user home page
 * route with the user id and a fixed source tag, then posts an event message with code 21 on the
 * event bus.
 */
package com.ixveno.light.usercard;

import android.view.View;

import com.ixveno.light.studyroom.bean.RoomUserInfo;
import com.ixveno.light.studyroom.widget.UserCardDialog;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import java.util.HashMap;

class AvatarClickListener extends DebouncedClickListener {

    final UserCardUtils owner;
    final UserCardDialog dialog;
    final RoomUserInfo.RoomUserInfoBo userInfo;
    final BaseActivity activity;

    AvatarClickListener(UserCardUtils owner, UserCardDialog dialog, RoomUserInfo.RoomUserInfoBo userInfo, BaseActivity activity) {
        this.owner = owner;
        this.dialog = dialog;
        this.userInfo = userInfo;
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        dialog.dismiss();
        // The route gets its arguments as a string-keyed map: `USER_ID` holds the shown user's id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("USER_ID", userInfo.getId());
        map.put("STATISTICS_SOURCE", "from_video_call_room_member");
        RouterUtils.open(activity, "ACTIVITY_USER_HOME_PAGE_NEW", map);
        EventBusHelper.post(new EventMessage<>(21));
    }
}
