/*
 * Runs the same reply-answer action as the plain click handler, but is built on
 * NoDoubleClickListener and runs from onNoDoubleClick. The diary, the author and the handler are
 * each checked for null, and any missing one ends the tap without effect.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class DiaryDetailReplyCommentListener extends NoDoubleClickListener {

    final DiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

    DiaryDetailReplyCommentListener(DiaryDetailReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // studyDiary and replyDataHandler are read from the adapter when the tap happens, so they
        // reflect whatever the adapter holds at that moment.
        if (adapter.studyDiary == null) {
            return;
        }
        StudyDiaryUserBO author = reply.getAuthor();

        if (author == null) {
            return;
        }

        if (adapter.replyDataHandler != null) {
            adapter.replyDataHandler.onItemReply(adapter.studyDiary,
                    reply, reply, author, false);
        }
    }
}
