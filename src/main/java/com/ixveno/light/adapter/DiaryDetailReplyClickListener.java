/*
 * Click handler for one reply row of the diary detail list. On a tap it passes that reply and its
 * author to the adapter's replyDataHandler so an answer to the reply can start.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;

class DiaryDetailReplyClickListener implements View.OnClickListener {

    final DiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

    DiaryDetailReplyClickListener(DiaryDetailReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        // The diary is read from the adapter at tap time, so a tap before studyDiary is set does
        // nothing.
        if (adapter.studyDiary == null) {
            return;
        }
        StudyDiaryUserBO author = reply.getAuthor();

        if (author == null) {
            return;
        }

        if (adapter.replyDataHandler != null) {
            // The same reply fills both reply arguments and the flag is false. The nested-reply
            // listeners instead pass the adapter's own reply first and the flag true.
            adapter.replyDataHandler.onItemReply(adapter.studyDiary,
                    reply, reply, author, false);
        }
    }
}
