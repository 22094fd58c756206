/*
 * Handles an avatar tap in the diary detail reply list. It first reports a click event carrying
 * the diary id, the reply author's id and that author's study text, then opens the user home page
 * for the author given to the constructor. The ids fall back to an empty string when the adapter
 * has no diary or the reply has no author, so the event is still sent.
 */
package com.ixveno.light.adapter;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryDetailAvatarClickListener extends NoDoubleClickListener {
    final DiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;
    final StudyDiaryUserBO author;

    DiaryDetailAvatarClickListener(DiaryDetailReplyListAdapter diaryDetailReplyListAdapter, ReplyBO replyBO, StudyDiaryUserBO studyDiaryUserBO) {
        this.adapter = diaryDetailReplyListAdapter;
        this.reply = replyBO;
        this.author = studyDiaryUserBO;
    }

    @Override
    public void onNoDoubleClick(View view) {
        String diaryId;
        String studyStr;
        // fromPage is read from the application singleton, so BaseApplication.app must already be
        // set when the tap arrives.
        String fromPage = BaseApplication.app.getFromPage();
        DiaryDetailReplyListAdapter diaryDetailReplyListAdapter = this.adapter;
        String authorId = "";
        if (diaryDetailReplyListAdapter.studyDiary != null) {
            diaryId = String.valueOf(diaryDetailReplyListAdapter.studyDiary.getId());
        } else {
            diaryId = authorId;
        }
        ReplyBO replyBO = this.reply;
        if (!(replyBO == null || replyBO.getAuthor() == null)) {
            authorId = String.valueOf(this.reply.getAuthor().getId());
        }
        ReplyBO replyBO2 = this.reply;
        if (replyBO2 == null || replyBO2.getAuthor() == null) {
            studyStr = authorId;
        } else {
            // With no reply author, studyStr takes authorId, which is then also empty.
            studyStr = this.reply.getAuthor().getStudyStr();
        }
        EventTracker.pageClickEvent(fromPage, "日记详情页-日记", "头像", diaryId, authorId, studyStr);
        Intent intent = new Intent();
        intent.setClass(this.adapter.activity, UserHomePageActivity.class);
        // The page opened is for the author field, not for the reply's author used in the event;
        // the constructor takes the two separately.
        intent.putExtra("USER_ID", this.author.getId());
        this.adapter.activity.startActivity(intent);
    }
}
