/*
 * Tap handler for a whole nested reply row. It performs the same answer action as the nested reply
 * span, but as a NoDoubleClickListener instead of a text span.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class StudyDiaryReplyReplyItemClickListener extends NoDoubleClickListener {

    final StudyDiaryReplyReplyListAdapter adapter;
    final ReplyBO reply;

    StudyDiaryReplyReplyItemClickListener(StudyDiaryReplyReplyListAdapter adapter, ReplyBO reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

        @Override
        public void onNoDoubleClick(View v) {
            if (adapter.diary == null) {
                return;
            }

            // Both the adapter's diary and the adapter's reply are required, because each is
            // passed to onItemReply below.
            if (adapter.reply == null) {
                return;
            }

            StudyDiaryUserBO author = reply.getAuthor();

            if (author == null) {
                return;
            }

            if (adapter.diaryDetailHelper != null) {
                // The arguments match the span variant: the adapter's reply, the tapped reply, its
                // author, and true.
                adapter.diaryDetailHelper.onItemReply(adapter.diary,
                        adapter.reply, reply, author, true);
            }
        }
    }
