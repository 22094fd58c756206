/*
 * Opens the user home page for the author given at construction. It starts the page from the
 * adapter's activity, with the author's id under USER_ID.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ReplyUserHomeClickListener extends NoDoubleClickListener {
    final StudyDiaryDetailReplyListAdapter adapter;
    final StudyDiaryUserBO author;

    ReplyUserHomeClickListener(StudyDiaryDetailReplyListAdapter studyDiaryDetailReplyListAdapter, StudyDiaryUserBO studyDiaryUserBO) {
        this.adapter = studyDiaryDetailReplyListAdapter;
        this.author = studyDiaryUserBO;
    }

    @Override 
    public void onNoDoubleClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, UserHomePageActivity.class);
        // The author must be non-null, because its id is read without a check when the tap
        // arrives.
        intent.putExtra("USER_ID", this.author.getId());
        this.adapter.activity.startActivity(intent);
    }
}
