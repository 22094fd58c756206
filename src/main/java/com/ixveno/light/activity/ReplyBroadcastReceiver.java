/*
 * Listens for app broadcasts on the reply thread screen. A report-success action only dismisses
 * the loading indicator. A new-reply action that was posted from this same activity class for the
 * diary being shown raises the reply count, updates the title and puts the reply at the top of the
 * list. Any exception while reading the intent or updating views is swallowed, so the steps after
 * it are skipped.
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixveno.lightlibrary.bean.diary.ReplyBO;

import java.util.ArrayList;

class ReplyBroadcastReceiver extends BroadcastReceiver {

    final ReplyReplyListActivity activity;

    ReplyBroadcastReceiver(ReplyReplyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if ("lightBROADCAST_REPLY_REPORT_SUCCESS".equals(action)
                    || "lightBROADCAST_REPLY_REPORT_SUCCESS".equals(action)) {
                activity.dismissLoading();
            } else if ("lightBROADCAST_STUDY_DIARY_REPLY_SUCCESS".equals(action)) {
                String postActivity = intent.getStringExtra("POST_ACTIVITY");
                // Replies posted from other screens are ignored, because the POST_ACTIVITY extra
                // must name this class.
                if (ReplyReplyListActivity.class.getName().equals(postActivity)) {
                    // A missing diary id reads as 0, which only matches when activity.diaryId is
                    // also 0.
                    long diaryId = intent.getLongExtra("STUDY_DIARY_ID_O", 0);
                    ReplyBO replyBO = (ReplyBO) intent.getSerializableExtra("STUDY_DIARY_REPLY");
                    if (activity.diaryId == diaryId && replyBO != null) {
                        // The new count is the loaded reply's count plus one; for example, 4
                        // becomes 5 and the title shows 5 in parentheses.
                        activity.replyCount = activity.reply.getReplyCount() + 1;
                        activity.reply.setReplyCount(activity.replyCount);
                        activity.titleText.setText("回复(" + activity.replyCount + ")");
                        activity.adapter.addData(0, replyBO);
                        // The adapter's list, now holding the new reply at index 0, is written
                        // back into reply. The cast relies on getData returning an ArrayList.
                        activity.reply.setToReplyList(((ArrayList<ReplyBO>) activity.adapter.getData()));
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
