/*
 * The header view holds the comment itself and the adapter holds its replies. onCreateDialog wires
 * the adapter's refresh, load-more, long-click, more and like events to listener objects that each
 * receive this dialog. Loading starts with refreshReplies, and reply pages come through
 * getReplyReplyList with a cursor. Listeners and callbacks share replyBO, isEnd and
 * replyOptionDialog through the getters and setters. Likes, answers and deletions go out through
 * doLikeReply, replyTo and deleteReply.
 */
package com.ixveno.light.widget.reply;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.light.R;
import com.ixveno.light.action.DiaryActionHandler;
import com.ixveno.light.activity.ReplyReplyListActivity;
import com.ixveno.light.activity.diary.StudyDiaryCommentActivity;
import com.ixveno.light.adapter.ReplyReplyListAdapter;
import com.ixveno.light.api.StudyDiaryRequest;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.report.ReportDlg;
import com.ixveno.lightlibrary.widget.toast.ToastHelper;

import kotlin.jvm.internal.Ref;

/**
 * Bottom sheet over a vlog showing one comment and the replies to it (the sheet form of
 * ReplyReplyListActivity). It is as tall as the caller asks, so the video stays visible above it.
 */
public class ReplyCommentSvlogDialogFragment extends BaseDialog {

    /**
     * Author of the diary; its id goes to the adapter through setStudyDiaryUid.
     */
    private final StudyDiaryUserBO diaryAuthor;
    /**
     * Returned as is by getHeight.
     */
    private final int height;
    private final FragmentActivity hostActivity;
    /**
     * Id of the comment shown in the header. Every request here is made for it, and likes carry it
     * as REPLY_ID_PARENT.
     */
    private final long replyId;
    /**
     * Whether the viewing user owns the diary; only getReplyType reads it.
     */
    private final boolean isMine;
    /**
     * Not final: setFeedId can change it, and replyTo sends the current value.
     */
    private long feedId;

    private ReplyReplyListAdapter mAdapter;
    private View handView;
    private ReplyBO replyBO;
    /**
     * Set only through setEnd and read back with isEnd.
     */
    private boolean isEnd;
    /**
     * ReplyMoreClickListener creates it on first use and keeps it for later presses.
     */
    private DiaryReplyOptionDialog replyOptionDialog;
    ReportDlg reportDlg;

    /**
     * The host activity is both the dialog's context and the activity that starts screens.
     */
    public ReplyCommentSvlogDialogFragment(StudyDiaryUserBO diaryAuthor, int height, FragmentActivity hostActivity, long replyId, long feedId, boolean isMine) {
        super(hostActivity, true, null);
        this.diaryAuthor = diaryAuthor;
        this.height = height;
        this.hostActivity = hostActivity;
        this.replyId = replyId;
        this.feedId = feedId;
        this.isMine = isMine;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_reply_comment_svlog;
    }

    @Override
    public int getWidth() {
        return -1;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void onCreateDialog(View mRootView) {
        // The header comes from the reply screen's header layout, inflated without a parent; its
        // show-detail link is hidden here.
        handView = LayoutInflater.from(hostActivity).inflate(R.layout.activity_reply_reply_header, null);
        handView.findViewById(R.id.show_detail_tv).setVisibility(View.GONE);

        // The adapter starts with null data.
        mAdapter = new ReplyReplyListAdapter(hostActivity, null);
        mAdapter.setStudyDiaryUid(diaryAuthor.getId());
        mAdapter.setWhiteBg(false);
        mAdapter.setHeaderView(handView);
        // Each listener gets this dialog and works through its public methods and getters.
        mAdapter.setOnRefreshListener(new ReplyRefreshLambda(this));
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new ReplyLoadMoreListener(this));
        mAdapter.setOnReplyLongClickListener(new ReplyLongClickListener(this, new Ref.ObjectRef()));
        mAdapter.setOnReplyReportListener(new ReplyMoreClickListener(this));
        mAdapter.setOnLikeListener(new ReplyItemLikeClickListener(this));

        RecyclerView replyList = mRootView.findViewById(R.id.reply_list);
        replyList.setLayoutManager(new LinearLayoutManager(hostActivity));
        replyList.setAdapter(mAdapter);

        // One listener instance serves both the close icon and the reply bar.
        ReplyItemClickListener clickListener = new ReplyItemClickListener(this);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(clickListener);
        mRootView.findViewById(R.id.cl_reply).setOnClickListener(clickListener);

        // First load; the reply list is not requested here directly.
        refreshReplies();
    }

    /**
     * Loads the comment again; its replies follow once it has arrived.
     */
    public void refreshReplies() {
        // When offline, only a toast is shown and nothing is requested.
        if (!SystemUtils.isNetworkAvailable()) {
            ToastHelper.showToast(hostActivity, R.string.err_network_not_available, false);
            return;
        }
        StudyDiaryRequest.obtain().getReplyReplyDetail(replyId, new ReplyDetailCallback(this));
    }

    /**
     * Loads the replies after the one with id cursor (0 for the first page).
     */
    public void getReplyReplyList(long cursor) {
        // When offline, the adapter's load-more is marked failed before the toast, and nothing is
        // requested.
        if (!SystemUtils.isNetworkAvailable()) {
            mAdapter.loadMoreFail();
            ToastHelper.showToast(hostActivity, R.string.err_network_not_available, false);
            return;
        }
        // Replies are requested in time order, and the cursor is also handed to the callback.
        StudyDiaryRequest.obtain().getReplyReplyList(replyId, cursor, "time", new ReplyListCallback(this, cursor));
    }

    /**
     * Fills the header with the comment: author, time, text and like state.
     */
    public void refreshHeadView() {
        // There is nothing to show until the detail request has set replyBO.
        if (replyBO == null) {
            return;
        }
        StudyDiaryUserBO user = replyBO.getAuthor();
        ImageView avatar = handView.findViewById(R.id.study_diary_avatar_img);
        ImageView bigV = handView.findViewById(R.id.bigv_img);
        TextView name = handView.findViewById(R.id.study_diary_name_desc_tv);
        TextView department = handView.findViewById(R.id.study_diary_department_tv);
        TextView content = handView.findViewById(R.id.study_diary_reply_tv);
        ConstraintLayout likeLayout = handView.findViewById(R.id.cl_reply_like_study_diary);
        TextView likeCount = handView.findViewById(R.id.tv_like_count);
        // A new animation helper is made on each refresh and shared by the like listener below.
        LotLikeAnimUtils likeHelper = new LotLikeAnimUtils((LottieAnimationView) handView.findViewById(R.id.lav_like),
                "likeAnimation/reply_like.json", "likeAnimation/reply_like_cancel.json");

        // With no author, the avatar, name and badge are left as they are and get no click
        // listeners.
        if (user != null) {
            ImageLoadUtils.loadCircleAvatarImageView(hostActivity, user.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), avatar);
            name.setText(MemoNameUtils.getName(user.getNickname(), user.getId()));
            // The badge shows only for the types bigV and official.
            bigV.setVisibility("bigV".equals(user.getType()) || "official".equals(user.getType()) ? View.VISIBLE : View.GONE);
            // The avatar, name and like listeners all receive the same header views and helper.
            avatar.setOnClickListener(new ReplyAvatarClickListener(replyBO, handView, name, avatar, bigV, department, content, likeHelper, likeLayout, likeCount, this));
            name.setOnClickListener(new ReplyNameClickListener(replyBO, handView, name, avatar, bigV, department, content, likeHelper, likeLayout, likeCount, this));
        }
        // The department view is reused for the post time.
        department.setText(DateTimeUtils.formateReplyDate(replyBO.getPostTime()));
        content.setText(replyBO.getContent());
        likeHelper.initLotView(replyBO.isLike() ? LotLikeAnimUtils.LikeStatus.LIKE : LotLikeAnimUtils.LikeStatus.UNLIKE);
        likeCount.setText(String.valueOf(replyBO.getLikeCount()));
        // A zero count hides the label; a count of 1 or more shows it.
        likeCount.setVisibility(replyBO.getLikeCount() == 0 ? View.GONE : View.VISIBLE);
        likeLayout.setOnClickListener(new ReplyLikeClickListener(replyBO, handView, name, avatar, bigV, department, content, likeHelper, likeLayout, likeCount, this));
    }

    /**
     * Sends a like (or unlike) of reply; nothing is sent while offline.
     */
    public void doLikeReply(ReplyBO reply) {
        // When offline, the like is dropped without a message.
        if (SystemUtils.isNetworkAvailable()) {
            Intent intent = new Intent();
            intent.putExtra("STUDY_DIARY_REPLY", reply);
            intent.putExtra("REPLY_ID_PARENT", replyId);
            // getExtras returns the two extras above as a Bundle for doReplyLikeClick.
            DiaryActionHandler.getInstance(hostActivity).doReplyLikeClick(intent.getExtras());
        }
    }

    /**
     * Opens the comment screen aimed at reply's author, inside this comment's thread.
     */
    public void replyTo(ReplyBO reply) {
        // reply.getAuthor() must not be null, since it is dereferenced for the user and its id.
        Intent intent = new Intent(hostActivity, StudyDiaryCommentActivity.class);
        // POST_ACTIVITY carries the class name of ReplyReplyListActivity.
        intent.putExtra("POST_ACTIVITY", ReplyReplyListActivity.class.getName());
        intent.putExtra("STUDY_DIARY_ID_O", feedId);
        intent.putExtra("STUDY_DIARY_USER", reply.getAuthor());
        intent.putExtra("USER_ID", reply.getAuthor().getId());
        // STUDY_DIARY_CACHE_ID is the reply being answered, and STUDY_DIARY_REPLY_ID is the
        // comment it sits under.
        intent.putExtra("STUDY_DIARY_CACHE_ID", reply.getId());
        intent.putExtra("STUDY_DIARY_REPLY_ID", replyId);
        intent.putExtra("isWhiteBg", false);
        hostActivity.startActivity(intent);
        // Zero animation resources start the screen without a transition.
        hostActivity.overridePendingTransition(0, 0);
    }

    public void deleteReply(ReplyBO reply) {
        // The callback receives the reply as well as this dialog.
        StudyDiaryRequest.obtain().deleteReply(reply.getId(), new ReplyDeleteCallback(this, reply));
    }

    /**
     * The user's own reply gives 1; someone else's reply gives 0 under the user's own diary and 2
     * elsewhere (the DiaryReplyOptionDialog option types).
     */
    public int getReplyType(ReplyBO reply) {
        // A null author throws NullPointerException here.
        if (reply.getAuthor().getId() == BaseApplication.app.getUid()) {
            return DiaryReplyOptionDialog.OPTION_SELF_COMMENT;
        }
        return isMine ? DiaryReplyOptionDialog.OPTION_ALL_COMMENT : DiaryReplyOptionDialog.OPTION_OTHERPERSON_COMMENT;
    }

    public FragmentActivity getHostActivity() {
        return hostActivity;
    }

    public ReplyReplyListAdapter getMAdapter() {
        return mAdapter;
    }

    public View getHandView() {
        return handView;
    }

    public ReplyBO getReplyBO() {
        return replyBO;
    }

    public void setReplyBO(ReplyBO replyBO) {
        this.replyBO = replyBO;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    /**
     * The Boolean is unboxed, so null throws NullPointerException.
     */
    public void setEnd(Boolean end) {
        this.isEnd = end;
    }

    public DiaryReplyOptionDialog getReplyOptionDialog() {
        return replyOptionDialog;
    }

    public void setReplyOptionDialog(DiaryReplyOptionDialog replyOptionDialog) {
        this.replyOptionDialog = replyOptionDialog;
    }
}
