/*
 * Tap handler in the reply-to-reply list that opens a user's home page directly, through an
 * explicit intent to UserHomePageActivity rather than through RouterUtils.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyReplyUserHomePageClickListener extends NoDoubleClickListener {

    final ReplyReplyListAdapter adapter;
    final StudyDiaryUserBO user;

    ReplyReplyUserHomePageClickListener(ReplyReplyListAdapter adapter, StudyDiaryUserBO user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onNoDoubleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(adapter.getContext(), UserHomePageActivity.class);
        // Only USER_ID is passed. user must be non-null, because getId is called without a check.
        intent.putExtra("USER_ID", user.getId());
        adapter.getContext().startActivity(intent);
    }
}
