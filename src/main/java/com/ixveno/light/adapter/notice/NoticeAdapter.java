/*
 * Shows notice rows and carries out the actions their clicks lead to. The constructor registers
 * two row types, and convert fills only valid rows, tagging each clickable view with its
 * NoticeContentBO so the one shared NoticeItemClickListener, built with this adapter, can tell
 * which row was clicked. The like methods flip the local state and the button at once while the
 * request runs. Report, delete and reply pass this adapter to helper classes that handle the
 * result. The header counts and the new-notice flag are set from outside and copied into each
 * row's LikeTitle on bind.
 */
package com.ixveno.light.adapter.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.activity.diary.DiaryDetailsActivity;
import com.ixveno.light.api.NoticeRepository;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.light.bean.notice.NoticeContentBO;
import com.ixveno.light.widget.LikeTitle;
import com.ixveno.light.widget.LikeUserListDialog;
import com.ixveno.light.widget.NoticeMoreDialog;
import com.ixveno.light.widget.ReplyPopupWindow;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.util.session.SessionManager;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * Likes, replies and forwards of my posts. Each row shows who did it (LikeTitle), what they wrote
 * and the post it is about, with like, reply and more actions; clicks go to NoticeItemClickListener.
 * The same adapter also shows the "new" notices at the top (mIsNewNotice).
 */
public class NoticeAdapter extends BaseAdapter<NoticeContentBO, BaseViewHolder> {
    /**
     * Valid notices use item_notice, and any other notice uses item_notice_invalid, as
     * getNoticeItemType decides.
     */
    private static final int TYPE_NOTICE = 0;
    private static final int TYPE_INVALID = 1;

    /**
     * One listener instance serves every clickable view of every row, and the row is read from the
     * view's tagview tag.
     */
    private final NoticeItemClickListener clickListener = new NoticeItemClickListener(this);
    /**
     * When true, LikeTitle is given the row position instead of the previous row's post time.
     */
    private boolean mIsNewNotice;
    /**
     * These counts are copied into every row's LikeTitle during convert, so a change shows only
     * after the rows are bound again.
     */
    private int mNewNoticeCount;
    private int mTodayCount;
    private int mYesterdayCount;

    public NoticeAdapter() {
        super(0, null);
        NoticeItemTypeDelegate delegate = new NoticeItemTypeDelegate(this);
        delegate.addItemType(TYPE_NOTICE, R.layout.item_notice);
        delegate.addItemType(TYPE_INVALID, R.layout.item_notice_invalid);
        setMultiTypeDelegate(delegate);
    }

    public boolean getMIsNewNotice() {
        return mIsNewNotice;
    }

    public void setMIsNewNotice(boolean isNewNotice) {
        this.mIsNewNotice = isNewNotice;
    }

    public void setMNewNoticeCount(int count) {
        this.mNewNoticeCount = count;
    }

    public void setMTodayCount(int count) {
        this.mTodayCount = count;
    }

    public void setMYesterdayCount(int count) {
        this.mYesterdayCount = count;
    }

    public int getNoticeItemType(NoticeContentBO bo) {
        return bo.isValidType() ? TYPE_NOTICE : TYPE_INVALID;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeContentBO item) {
        // Invalid rows keep the static invalid layout and get no data or listeners.
        if (helper.getItemViewType() != TYPE_NOTICE) {
            return;
        }
        LikeTitle title = helper.getView(R.id.like_title);
        title.setMNewNoticeCount(mNewNoticeCount);
        title.setMTodayCount(mTodayCount);
        title.setMYesterdayCount(mYesterdayCount);
        // Header rows shift adapter positions, so they are subtracted to index getData(). With one
        // header, adapter position 3 is data index 2.
        int position = helper.getAdapterPosition() - getHeaderLayoutCount();
        if (mIsNewNotice) {
            title.setTitleData(item, position);
        } else {
            // The first row passes 0L, and every other row passes the post time of the row above
            // it; index 2 gets getData().get(1).getPostTime().
            title.setTitleData(item, position > 0 ? getData().get(position - 1).getPostTime() : 0L);
        }
        StudyDiaryBO feed = item.getFeed();
        NoticeContentBO.ContentBO content = item.getContent();
        // With no feed the text is empty, a deleted feed shows a placeholder, and otherwise the
        // feed's content is shown.
        helper.setText(R.id.tv_content, feed == null ? "" : feed.isDelete() ? "内容已删除" : feed.getContent());
        ImageView cover = helper.getView(R.id.iv_cover);
        // The cover comes from the video's cover URL, or else the first image URL, or else null. A
        // feed with no video and an empty image list hides the cover view.
        String coverUrl = feed == null ? null : feed.getVideo() != null && feed.getVideo().getCover() != null
                ? feed.getVideo().getCover().getUrl()
                : feed.getImageList() != null && !feed.getImageList().isEmpty() ? feed.getImageList().get(0).getUrl() : null;
        cover.setVisibility(coverUrl == null ? View.GONE : View.VISIBLE);
        if (coverUrl != null) {
            ImageLoadUtils.loadImageViewDynamicGif(getContext(), coverUrl, cover);
        }
        ReplyBO reply = item.getReply();
        // A row without a reply hides the whole reply block, so the reply text is set only when a
        // reply exists.
        helper.setGone(R.id.cl_content_reply, reply == null);
        if (reply != null) {
            helper.setText(R.id.tv_reply_content, reply.isDelete ? "该评论已删除" : reply.content);
        }
        // Reply and forward notices show the like state of the notice's content, and others show
        // the feed's. A missing content or feed counts as not liked.
        boolean liked = item.isReplyValidType() || item.isForwardValidType()
                ? content != null && content.isLike() : feed != null && feed.isLike();
        TextView likeAction = helper.getView(R.id.tv_like_action);
        likeAction.setSelected(liked);
        likeAction.setText(liked ? "已赞" : "赞");
        // Views are tagged again on every bind because a recycled view would otherwise keep the
        // previous row's item.
        for (int id : new int[]{R.id.iv_avatar_like_title, R.id.iv_all_avatar1_like_title, R.id.iv_all_avatar2_like_title,
                R.id.tv_name_like_title, R.id.tv_like_action, R.id.tv_report_reply_forward, R.id.tv_reply_action,
                R.id.tv_reply_forward_content, R.id.cl_content_reply, R.id.cl_content}) {
            View view = helper.getView(id);
            view.setTag(R.id.tagview, item);
            view.setOnClickListener(clickListener);
        }
    }

    /**
     * Several likers open the list of all of them; a single one opens their home page.
     */
    public void showLikeUsers(long posterId, int count, long noticeId, int type) {
        if (count > 1) {
            new LikeUserListDialog(getContext()).setNoticeId(noticeId).setType(type).show();
        } else {
            UserHomePageActivity.launch(getContext(), (int) posterId, false);
        }
    }

    /**
     * The request is chosen from the current state, and then the flag and the button flip at once
     * without waiting for the callback. A liked feed sends cancelLikeDiary and its button turns
     * back to 赞.
     */
    public void setLike(View view, StudyDiaryBO feed) {
        if (feed.isLike()) {
            StudyDiaryRequest.obtain().cancelLikeDiary(feed.getId(), new LikeDiaryCallback());
        } else {
            StudyDiaryRequest.obtain().likeDiary(feed.getId(), new LikeDiaryCallback());
        }
        feed.setLike(!feed.isLike());
        showLiked(view, feed.isLike());
    }

    /**
     * This follows the same order as setLike, for the content of a reply notice, using the reply
     * like and cancel-like requests.
     */
    public void setReplyLike(View view, NoticeContentBO.ContentBO reply) {
        if (reply.isLike()) {
            StudyDiaryRequest.obtain().doCancelLikeReply(reply.getId(), new NoopBaseBeanCallback());
        } else {
            StudyDiaryRequest.obtain().doLikeReply(reply.getId(), new NoopBaseBeanCallback());
        }
        reply.setLike(!reply.isLike());
        showLiked(view, reply.isLike());
    }

    /**
     * Liking a forwarded diary needs a session first; unliking does not.
     */
    public void setLikeForwordDiary(View view, NoticeContentBO.ContentBO forward) {
        if (forward.isLike()) {
            StudyDiaryRequest.obtain().cancelLikeDiary(forward.getId(), new LikeDiaryCallback());
        } else {
            // The cast requires the adapter's context to be an Activity.
            SessionManager.getSessionId((Activity) getContext(), new DiaryLikeConfirmListener(forward));
        }
        // The local state flips here in both branches.
        forward.setLike(!forward.isLike());
        showLiked(view, forward.isLike());
    }

    /**
     * Only a TextView gets its label changed, and any other view just takes the selected state.
     */
    private void showLiked(View view, boolean liked) {
        view.setSelected(liked);
        if (view instanceof TextView) {
            ((TextView) view).setText(liked ? "已赞" : "赞");
        }
    }

    /**
     * Opens the more dialog, whose delete asks for confirmation and then deletes the notice.
     */
    public void report(NoticeContentBO bo) {
        // The dialog is given the notice type and id. Its delete click goes to
        // NoticeMoreClickListener, which holds the dialog, this adapter and the notice.
        NoticeMoreDialog dialog = new NoticeMoreDialog(getContext(), bo.getType(), bo.getId());
        dialog.setOnDeleteClickListener(new NoticeMoreClickListener(dialog, this, bo));
        dialog.show();
    }

    public void delNotice(long noticeId, int position) {
        // The row position goes to NoticeDeleteCallback together with this adapter, to be used
        // when the delete request returns.
        NoticeRepository.obtain().deleteNotice(noticeId, new NoticeDeleteCallback(this, position));
    }

    public void reply(View view, NoticeContentBO bo) {
        // The popup is anchored at the clicked view, and its send goes to ReplySendHandler along
        // with this adapter and the notice.
        new ReplyPopupWindow(getContext(), true, new ReplySendHandler(this, bo)).showPopup(view);
    }

    /**
     * Both feed and reply must be non-null, and the reply list is opened with REPLY_IS_NOTICE set
     * to true.
     */
    public void goReplyList(StudyDiaryBO feed, ReplyBO reply) {
        Intent intent = new Intent(getContext(), ReplyReplyListActivity.class);
        intent.putExtra("STUDY_DIARY_ID", feed.getId());
        intent.putExtra("STUDY_DIARY_TYPE", feed.getType());
        intent.putExtra("STUDY_DIARY_AUTHOR_ID", feed.getAuthorID());
        intent.putExtra("STUDY_DIARY_REPLY", reply);
        intent.putExtra("STUDY_DIARY_REPLY_ID", reply.id);
        intent.putExtra("REPLY_COUNT", reply.getReplyCount());
        intent.putExtra("REPLY_IS_NOTICE", true);
        getContext().startActivity(intent);
    }

    /**
     * The diary id is always passed, and the full feed is added only when it is present.
     */
    public void gotoDetail(int type, long id, StudyDiaryBO feed) {
        Intent intent = new Intent(getContext(), DiaryDetailsActivity.class);
        intent.putExtra("STUDY_DIARY_ID", id);
        if (feed != null) {
            intent.putExtra("STUDY_DIARY_BO", feed);
        }
        getContext().startActivity(intent);
    }
}
