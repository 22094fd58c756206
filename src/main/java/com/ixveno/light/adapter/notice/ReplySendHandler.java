/*
 * Posts the text entered in the reply popup as a reply linked to a notice. Reply-type notices
 * reply to the notice's reply content within its feed, and other notices reply to the diary whose
 * id is the content id. The popup is dismissed first, and nothing is sent when the notice, its
 * feed or its content is missing.
 */
package com.ixveno.light.adapter.notice;

import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.bean.notice.NoticeContentBO;
import com.ixveno.light.widget.ReplyPopupWindow;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;

public final class ReplySendHandler implements ReplyPopupWindow.ReplySendListener {
    ReplySendHandler(NoticeAdapter adapter, NoticeContentBO content) {
        this.adapter = adapter;
        this.content = content;
    }

    final NoticeAdapter adapter;
    final NoticeContentBO content;

    @Override
    public final void sendReply(ReplyPopupWindow window, String sendMsg) {
        window.dismiss();
        if (null != this.content) {
            StudyDiaryBO feedBO = this.content.getFeed();
            if (feedBO == null) {
                return;
            }
            if (content.isReplyValidType()) {
                NoticeContentBO.ContentBO replyContent = this.content.getContent();
                if (null != replyContent) {
                    // The poster's id is sent as a string when a poster exists, alongside the
                    // reply id, and StudyDiaryCommentCallback receives the response together with
                    // the feed and the sent text.
                    StudyDiaryRequest.obtain().postReplyReply(
                            feedBO.getId(),
                            sendMsg,
                            String.valueOf(replyContent.getId()),
                            this.content.getPoster() != null ? String.valueOf(this.content.getPoster().getId()) : null,
                            new StudyDiaryCommentCallback(feedBO, this, sendMsg));
                }
            } else {
                NoticeContentBO.ContentBO diaryContent = this.content.getContent();
                if (null != diaryContent) {
                    StudyDiaryRequest.obtain().postDiaryReply(
                            diaryContent.getId(),
                            sendMsg,
                            new CommentCallback(this, sendMsg));
                }
            }
        }
    }
}
