/*
 * Starts the user home page from the adapter's activity for the captured author, passing only that
 * author's id as the USER_ID extra.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyUserHomeOpenClickListener extends NoDoubleClickListener {
    final StudyDiaryDetailReplyListAdapter adapter;
    final StudyDiaryUserBO author;

    ReplyUserHomeOpenClickListener(StudyDiaryDetailReplyListAdapter studyDiaryDetailReplyListAdapter, StudyDiaryUserBO studyDiaryUserBO) {
        this.adapter = studyDiaryDetailReplyListAdapter;
        this.author = studyDiaryUserBO;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        // The adapter's activity field is read at tap time, so it must be set by then; the author
        // must also be non-null.
        intent.setClass(this.adapter.activity, UserHomePageActivity.class);
        intent.putExtra("USER_ID", this.author.getId());
        this.adapter.activity.startActivity(intent);
    }
}
