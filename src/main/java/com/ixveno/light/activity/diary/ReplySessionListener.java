/*
 * Once a session id is available, it sends the reply request with the original diary id, user id
 * and reply id read from the activity, and ReplyCallback handles the result.
 */
package com.ixveno.light.activity.diary;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.util.session.SessionCallback;

class ReplySessionListener implements SessionCallback {

    /**
     * The text that sendReply has already trimmed, converted with parseEmoji and checked for
     * length.
     */
    final String content;
    final StudyDiaryCommentActivity activity;

    ReplySessionListener(StudyDiaryCommentActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onResult(String sid) {
        StudyDiaryRequest.obtain().replyStudyDiary(activity.originalDiaryId, activity.userId, content,
                                                   activity.replyId, new ReplyCallback(this));
    }
}
