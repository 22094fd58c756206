/*
 * Binds each ReplyBO into one reply row of a diary detail list and wires that row's clicks to
 * small listener classes, each built with this adapter and the reply. The setters only store
 * options and collaborators, and convert reads them when it binds a row, so they should be set
 * before rows are bound. Until a StudyDiaryBO is present, convert stops after the like-count
 * visibility and divider setup. The first setStudyDiaryBO call triggers a full rebind. Text
 * colours follow isWhiteBg.
 */
package com.ixveno.light.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.widget.diarydetail.ReplyActionListener;
import com.ixveno.light.widget.reply.ReplyCommentSvlogDialogFragment;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StudyDiarySpans;
import com.ixveno.lightlibrary.common.TimeUtils;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.ClickableSpanMovementMethod;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;

public class DiaryDetailReplyListAdapter extends BaseAdapter<ReplyBO, BaseViewHolder> {
    /**
     * These view fields are reassigned on every convert call, so between binds they point at the
     * views of the most recently bound row only.
     */
    private View itemView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView likeCountView;
    private ConstraintLayout likeLayout;
    private EmojiTextView contentView;
    private TextView tagView;
    private TextView replyCountView;
    private LinearLayout replyListLayout;
    private View lineView, line1View;
    public ReplyCommentSvlogDialogFragment replyDialog;
    //statistics
    String statisticsSource;
    StudyDiaryBO studyDiary;
    Activity activity;
    //动画
    private LottieAnimationView likeAnimationView;
    private LotLikeAnimUtils likeAnimationHelper;
    /**
     * When true, convert shows the content through StudyDiarySpans.getReplyCommentSpan with
     * clickable spans instead of the plain content-plus-time text.
     */
    private boolean showReplyName = false;
    int height = 0;
    private int uid;
    ReplyActionListener replyDataHandler;
    boolean fromSvlog = false;
    private boolean secondaryComments = false;
    private NoDoubleClickListener noDoubleClickListener;
    StudyDiaryDetailReplyListAdapter.OnReplyLongClickListener replyLongClickListener;

    /**
     * The adapter starts with no data and inflates each row from diary_detail_reply_item.
     */
    public DiaryDetailReplyListAdapter(Activity mActivity) {
        super(R.layout.diary_detail_reply_item, null);
        this.activity = mActivity;
    }

    public void IsFromSvlog(boolean fromSvlog) {
        this.fromSvlog = fromSvlog;
    }

    public void IsSecondaryComments(boolean secondaryComments) {
        this.secondaryComments = secondaryComments;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNoDoubleClickListener(NoDoubleClickListener listener) {
        this.noDoubleClickListener = listener;
    }

    public void setOnReplyLongClickListener(StudyDiaryDetailReplyListAdapter.OnReplyLongClickListener listener) {
        this.replyLongClickListener = listener;
    }

    /**
     * Stores both references without refreshing, so the change only affects rows bound later.
     */
    public void setReplyData(StudyDiaryBO studyDiaryBO, ReplyActionListener replyDataHandler) {
        this.studyDiary = studyDiaryBO;
        this.replyDataHandler = replyDataHandler;
    }

    public void setShowReplyName(boolean showReplyName) {
        this.showReplyName = showReplyName;
    }

    public void setStatisticsSource(String statisticsSource) {
        this.statisticsSource = statisticsSource;
    }

    /**
     * The first diary set also rebinds every row, so rows that returned early in convert for lack
     * of a diary get filled. Later calls only swap the reference, and visible rows keep their old
     * text until they are rebound.
     */
    public void setStudyDiaryBO(StudyDiaryBO studyDiaryBO) {
        if (this.studyDiary == null) {
            this.studyDiary = studyDiaryBO;
            notifyDataSetChanged();
        } else {
            this.studyDiary = studyDiaryBO;
        }
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ReplyBO item) {
        itemView = helper.getView(R.id.item_view);
        avatarView = helper.getView(R.id.iv_avatar_study_diary);
        nameView = helper.getView(R.id.tv_name_study_diary);
        likeCountView = (TextView) helper.getView(R.id.tv_reply_like_study_diary);
        // A count of zero hides the number entirely.
        if (item.getLikeCount() == 0) {
            likeCountView.setVisibility(View.GONE);
        } else {
            likeCountView.setVisibility(View.VISIBLE);
        }
        likeLayout = helper.getView(R.id.cl_reply_like_study_diary);
        contentView = helper.getView(R.id.tv_reply_item_study_diary);
        replyCountView = helper.getView(R.id.tv_study_diary_reply_count);
        tagView = helper.getView(R.id.tv_tag_study_diary);
        replyListLayout = helper.getView(R.id.ll_reply_list);
        likeLayout.setOnClickListener(noDoubleClickListener);
        likeAnimationView = helper.getView(R.id.lav_like);
        lineView = helper.getView(R.id.line);
        line1View = helper.getView(R.id.line1);
        // The bottom divider shows only on the last data row, with header rows discounted. For
        // example, with 1 header and 5 replies, adapter position 5 gives 5 - 1 = 4, which equals
        // size - 1 = 4.
        if ((helper.getAdapterPosition() - getHeaderLayoutCount()) == (getData().size() - 1)) {
            line1View.setVisibility(View.VISIBLE);
        } else {
            line1View.setVisibility(View.GONE);
        }
        // A new helper is made on each bind and loads the like and cancel animations from assets.
        likeAnimationHelper = new LotLikeAnimUtils(likeAnimationView, "likeAnimation/reply_like.json", "likeAnimation/reply_like_cancel.json");

        if (item == null || studyDiary == null) {
            return;
        }

        // Sets the animation's starting frame to match whether the reply is already liked.
        likeAnimationHelper.initLotView(item.isLike() ? LotLikeAnimUtils.LikeStatus.LIKE : LotLikeAnimUtils.LikeStatus.UNLIKE);
        StudyDiaryUserBO author = item.getAuthor();
        StudyDiaryUserBO toUser = item.getToUser();
        // The small-avatar resize suffix is appended to the avatar URL. A missing author passes
        // null to the loader.
        ImageLoadUtils.loadCircleAvatarImageView(activity, author == null ? null : author.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), avatarView);
        nameView.setText(author == null ? "" : StudyDiarySpans.getDiaryReplySpannableString1(false, activity, toUser, author, studyDiary.getAuthor().getId(), "", isWhiteBg()));
        // Only "normal" authors get an avatar click. Otherwise the listener is cleared so a reused
        // row does not keep a previous reply's listener.
        if (author != null && "normal".equals(author.getType())) {
            avatarView.setOnClickListener(new DiaryDetailAvatarClickListener(this, item, author));
        } else {
            avatarView.setOnClickListener(null);
        }
        if (author != null) {
            tagView.setText(author.getCategoryAlias());
        }
        // The formatted post time is appended after two spaces, and both spans cover it from the
        // last double space to the end. For content "nice" and a 5-character time, cont has 11
        // characters and the 9dp grey styling spans indices 4 to 11.
        String cont = item.getContent() + "  " + TimeUtils.formateReplyDate(item.getPostTime());
        SpannableStringBuilder style = new SpannableStringBuilder(cont);
        ForegroundColorSpan time = new ForegroundColorSpan(Color.parseColor("#999999"));
        style.setSpan(new AbsoluteSizeSpan(9, true), cont.lastIndexOf("  "), cont.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(time, cont.lastIndexOf("  "), cont.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (showReplyName) {
            contentView.setMovementMethod(ClickableSpanMovementMethod.getInstance());
            contentView.setText(StudyDiarySpans.getReplyCommentSpan(activity, item.toUser, item.getAuthor(),
                    studyDiary.getAuthor().getId(), item, isWhiteBg()));
        } else {
            contentView.setText(style);
        }
        // The count text uses getReplyCount, the total, even though it appears only when some
        // nested replies are attached. In the else branch only the list layout is hidden.
        if (item.getToReplyList() != null && item.getToReplyList().size() > 0) {
            replyListLayout.setVisibility(View.VISIBLE);
            replyCountView.setVisibility(View.VISIBLE);
            replyCountView.setText(item.getReplyCount() + "条回复");
            replyCountView.setOnClickListener(new DiaryDetailReplyOpenListener(this, item));
        } else {
            replyListLayout.setVisibility(View.GONE);
        }

        // Above 1000 the count goes through NumberFormatUtils.formatAmount and the
        // str_reply_like_count template. 1000 itself still prints as "1000".
        if (item.getLikeCount() > 1000) {
            likeCountView.setText(activity.getString(R.string.str_reply_like_count, NumberFormatUtils.formatAmount(item.getLikeCount(), 1000L)));
        } else {
            likeCountView.setText(item.getLikeCount() + "");
        }
        contentView.setOnClickListener(new DiaryDetailReplyClickListener(this, item));
        contentView.setOnLongClickListener(new DiaryDetailReplyLongClickListener(this, item));
        itemView.setOnLongClickListener(new DiaryDetailReplyLongPressListener(this, item));
        itemView.setOnClickListener(new DiaryDetailReplyCommentListener(this, item));

        // Only the dark branch recolours the two divider lines.
        if (isWhiteBg()) {
            contentView.setTextColor(ContextCompat.getColor(activity, R.color.c_333333));
            likeCountView.setTextColor(Color.parseColor("#6E6E6E"));
            replyCountView.setTextColor(Color.parseColor("#5094fa"));
            tagView.setTextColor(Color.parseColor("#999999"));
        } else {
            contentView.setTextColor(Color.parseColor("#eaeaea"));
            likeCountView.setTextColor(Color.parseColor("#BBBBBB"));
            replyCountView.setTextColor(Color.parseColor("#5094fa"));
            lineView.setBackgroundColor(Color.parseColor("#292929"));
            line1View.setBackgroundColor(Color.parseColor("#292929"));
            tagView.setTextColor(Color.parseColor("#666666"));
        }
        // The like area carries the bound reply as its tag because the same noDoubleClickListener
        // instance is attached to every row's like area.
        likeLayout.setTag(item);
    }
}
