/*
 * User tap handler in the reply-to-reply list that routes to a user's home page. It puts only
 * USER_ID in the parameter map and uses the same route as the avatar handler.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class ReplyReplyUserClickListener extends NoDoubleClickListener {

    final ReplyReplyListAdapter adapter;
    final StudyDiaryUserBO user;

    ReplyReplyUserClickListener(ReplyReplyListAdapter adapter, StudyDiaryUserBO user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        HashMap<String, Object> map = new HashMap<>();
        // user must be non-null here, because getId is called without a check.
        map.put("USER_ID", user.getId());
        // Unlike StudyDiaryUserHomeClickListener, this sends no STATISTICS_SOURCE.
        RouterUtils.open(adapter.getContext(), "ACTIVITY_USER_HOME_PAGE_NEW", map);
    }
}
