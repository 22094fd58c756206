/*
 * On a debounced click in the user card, closes the card and routes to the user's home page,
 * passing the user id and a statistics source tag in the router extras.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.live.widget.UserCardDialog;
import com.ixveno.light.msg.bean.UserBean;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class OpenUserHomeClickListener extends NoDoubleClickListener {
    final UserCardDialog dialog;
    final UserProfileCallback callback;
    final UserBean.UserBO user;

    OpenUserHomeClickListener(UserProfileCallback callback,
                              UserCardDialog dialog,
                              UserBean.UserBO user) {
        this.callback = callback;
        this.dialog = dialog;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        this.dialog.dismiss();
        HashMap<String, Object> extras = new HashMap<>();
        // The long id is narrowed to int, so an id beyond the int range keeps only its low 32
        // bits.
        extras.put("USER_ID", (int) this.user.getId());
        extras.put("STATISTICS_SOURCE", "from_video_call_room_member");
        // The activity held by the owning UserProfileCallback serves as the route's context.
        RouterUtils.open(callback.activity, "ACTIVITY_USER_HOME_PAGE_NEW", extras);
    }
}
