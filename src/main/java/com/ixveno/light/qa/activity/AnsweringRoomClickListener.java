/*
 * Handles debounced clicks on the answering room screen. The back icon behaves like the system
 * back button, and the avatar opens the user home page through the router when the activity has a
 * user. Clicks on any other view, or with a null view, do nothing.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.RouterUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AnsweringRoomClickListener extends DebouncedClickListener {
    final AnsweringRoomActivity activity;

    AnsweringRoomClickListener(AnsweringRoomActivity answeringRoomActivity) {
        this.activity = answeringRoomActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId == null || viewId.intValue() != R.id.iv_back) {
            // The avatar branch needs a non-null getSpUser(). The user id goes into the route map
            // under USER_ID.
            if (viewId != null && viewId.intValue() == R.id.iv_avatar && this.activity.getSpUser() != null) {
                HashMap<String, Object> hashMap = new HashMap<>();
                StudyDiaryUserBO spUser = this.activity.getSpUser();
                if (spUser == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                hashMap.put("USER_ID", spUser.id);
                RouterUtils.open(this.activity, "ACTIVITY_USER_HOME_PAGE_NEW", hashMap);
            }
        } else {
            this.activity.onBackPressed();
        }
    }
}
