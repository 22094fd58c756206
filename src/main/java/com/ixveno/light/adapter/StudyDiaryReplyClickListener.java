/*
 * Tap handler for a reply in the study diary detail list that asks the adapter's diaryDetailHelper
 * to answer that reply. It stops without effect when the adapter has no diary, the reply has no
 * author, or no helper is set.
 */
package com.ixveno.light.adapter;

import android.view.View;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class StudyDiaryReplyClickListener extends NoDoubleClickListener {
    final StudyDiaryDetailReplyListAdapter adapter;
    final ReplyBO reply;

        StudyDiaryReplyClickListener(StudyDiaryDetailReplyListAdapter adapter, ReplyBO reply) {
            this.adapter = adapter;
            this.reply = reply;
        }

        @Override
        public void onNoDoubleClick(View v) {
            if (adapter.diary == null) {
                return;
            }
            StudyDiaryUserBO author = reply.getAuthor();

            if (author == null) {
                return;
            }

            if (adapter.diaryDetailHelper != null) {
                // A top-level reply is passed as both reply arguments, with the flag false.
                adapter.diaryDetailHelper.onItemReply(adapter.diary,
                        reply, reply, author, false);
            }
        }
    }
