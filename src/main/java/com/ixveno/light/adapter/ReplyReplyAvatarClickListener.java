/*
 * Avatar tap handler in the reply-to-reply list that opens a user's home page through RouterUtils,
 * using the ACTIVITY_USER_HOME_PAGE_NEW route and the user's id.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class ReplyReplyAvatarClickListener extends NoDoubleClickListener {

    final ReplyReplyListAdapter adapter;
    final StudyDiaryUserBO user;

    ReplyReplyAvatarClickListener(ReplyReplyListAdapter adapter, StudyDiaryUserBO user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View view) {
        HashMap<String, Object> map = new HashMap<>();
        // user is dereferenced with no check, so it must be non-null when the listener is built.
        map.put("USER_ID", user.getId());
        RouterUtils.open(adapter.getContext(), "ACTIVITY_USER_HOME_PAGE_NEW", map);
    }
}
