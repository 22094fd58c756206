/*
 * Routes clicks inside a notice row to the adapter. The clicked view carries its NoticeContentBO
 * under the tagview tag, and the view's id picks the action: listing who liked, liking, reporting,
 * replying, or opening a diary detail or reply list. Debouncing comes from NoDoubleClickListener.
 */
package com.ixveno.light.adapter.notice;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.bean.notice.NoticeContentBO;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class NoticeItemClickListener extends NoDoubleClickListener {
    NoticeItemClickListener(NoticeAdapter adapter) {
        this.adapter = adapter;
    }

    final NoticeAdapter adapter;

    @Override
    public void onNoDoubleClick(View v) {
        Object o;
        if (v != null) {
            o = v.getTag(R.id.tagview);
        } else {
            o = null;
        }
        // A null view or a view without a NoticeContentBO tag ends here, so the switch below only
        // runs with a non-null view.
        NoticeContentBO bo = o instanceof NoticeContentBO ? (NoticeContentBO) o : null;
        if (null == bo) {
            return;
        }

        boolean isReplyValidType;
        StudyDiaryBO feed;
        // v is non-null at this point because a null view returned above, so the null branch of
        // this conditional is never taken.
        switch (v != null ? v.getId() : null) {
            // Either like-title avatar or the name opens the list of users who liked, using the
            // poster's id and count with the notice id and type.
            case R.id.iv_avatar_like_title:
            case R.id.iv_all_avatar1_like_title:
            case R.id.iv_all_avatar2_like_title:
            case R.id.tv_name_like_title:
                adapter.showLikeUsers(bo.getPoster().getId(), bo.getPoster().getCount(), bo.getId(), bo.getType());
                break;
            // The like target depends on the notice type. Reply notices like the reply content,
            // forward notices like the forwarded content, and anything else likes the feed; a
            // missing target makes the click a no-op.
            case R.id.tv_like_action:
                isReplyValidType = bo.isReplyValidType();
                if (isReplyValidType) {
                    NoticeContentBO.ContentBO replyContent = bo.getContent();
                    if (null != replyContent) {
                        adapter.setReplyLike(v, replyContent);
                    }
                } else {
                    // The same local is reused to hold the forward-type check.
                    isReplyValidType = bo.isForwardValidType();
                    if (isReplyValidType) {
                        NoticeContentBO.ContentBO forwardContent = bo.getContent();
                        if (null != forwardContent) {
                            adapter.setLikeForwordDiary(v, forwardContent);
                        }
                    } else {
                        StudyDiaryBO likedFeed = bo.getFeed();
                        if (null != likedFeed) {
                            adapter.setLike(v, likedFeed);
                        }
                    }
                }
                break;
            case R.id.tv_report_reply_forward:
                adapter.report(bo);
                break;
            case R.id.tv_reply_action:
                adapter.reply(v, bo);
                break;
            // Nothing happens when the content is deleted. A reply notice of type 8 builds a
            // ReplyBO from the poster and content so the reply list opens on that reply. Other
            // reply notices open the feed's own detail. A non-reply notice opens the content id as
            // a type 0 detail unless its feed is deleted.
            case R.id.tv_reply_forward_content:
                NoticeContentBO.ContentBO content = bo.getContent();

                if (!content.isDelete()) {
                    boolean replyValid = bo.isReplyValidType();
                    if (replyValid) {
                        if (bo.getType() == 8) {
                            ReplyBO leaf = new ReplyBO();
                            StudyDiaryUserBO author = new StudyDiaryUserBO();
                            author.id = (int) bo.getPoster().getId();
                            author.nickname = bo.getPoster().getNickname();
                            author.avatar = bo.getPoster().getAvatar();
                            NoticeContentBO.ContentBO leafContent = bo.getContent();
                            leaf.id = leafContent.getId();
                            feed = bo.getFeed();
                            leaf.feedID = feed.getId();
                            leaf.author = author;
                            leaf.postTime = bo.getPostTime();
                            adapter.goReplyList(bo.getFeed(), leaf);
                        } else {
                            feed = bo.getFeed();
                            adapter.gotoDetail(feed.getType(), feed.getId(), bo.getFeed());
                        }
                    } else {
                        feed = bo.getFeed();
                        if (!feed.isDelete()) {
                            content = bo.getContent();
                            adapter.gotoDetail(0, content.getId(), null);
                        }
                    }
                }
                break;
            // Tapping the reply block opens the feed's reply list focused on that reply, unless
            // the reply is marked deleted.
            case R.id.cl_content_reply:
                boolean replyDeleted = bo.getReply().isDelete;
                if (!replyDeleted) {
                    feed = bo.getFeed();
                    ReplyBO reply = bo.getReply();
                    adapter.goReplyList(feed, reply);
                }
                break;
            // The main content block opens the feed detail with the feed's own type and id and
            // passes the feed object along.
            case R.id.cl_content:
                StudyDiaryBO typeFeed = bo.getFeed();
                int type = typeFeed.getType();
                feed = bo.getFeed();
                long id = feed.getId();
                adapter.gotoDetail(type, id, bo.getFeed());
                break;
        }
    }
}
