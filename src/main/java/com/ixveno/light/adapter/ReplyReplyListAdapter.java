/*
 * Renders replies to a reply as list rows: avatar, styled author name, category alias, like
 * animation and count, and content followed by a smaller grey post time. Colours switch between
 * two palettes on isWhiteBg(). Callers pass the like and report listeners and the diary author's
 * uid through setters before rows are bound. convert tags the like area, the content view and the
 * row view with the row's ReplyBO, so these shared listeners read the item from the clicked view.
 * The last data row shows the second divider instead of the first.
 */
package com.ixveno.light.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.StudyDiarySpans;
import com.ixveno.lightlibrary.utils.glide.GlideUtils;
import com.ixveno.lightlibrary.widget.ClickableSpanMovementMethod;
import com.ixveno.lightlibrary.widget.LabelTextView;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;

import java.util.List;

public class ReplyReplyListAdapter extends BaseAdapter<ReplyBO, BaseViewHolder> {

    private Activity activity;

    /**
     * Set once in the constructor from the application; not changed afterwards by this class.
     */
    private int uid;

    /**
     * One instance serves every row's like area; the clicked view's tag holds that row's ReplyBO.
     */
    private NoDoubleClickListener likeListener;

    /**
     * Shared by the content text and the whole row of every item; both views carry the ReplyBO as
     * their tag.
     */
    private NoDoubleClickListener replyReportListener;

    private int studyDiaryUid;

    /**
     * Package-private and not read in convert; long presses go through a
     * ReplyReplyLongClickListener built with this adapter.
     */
    ReplyLongClickListener replyLongClickListener;

    public ReplyReplyListAdapter(Activity activity, List<ReplyBO> data) {
        super(R.layout.activity_reply_reply_list_adapter, data);
        this.activity = activity;
        // Reads the uid once; a later change in the application is not reflected here.
        BaseApplication baseApplication = BaseApplication.app;
        uid = baseApplication.getUid();
    }

    public void setOnLikeListener(NoDoubleClickListener listener) {
        this.likeListener = listener;
    }

    public void setOnReplyLongClickListener(ReplyLongClickListener replyLongClickListener) {
        this.replyLongClickListener = replyLongClickListener;
    }

    public void setOnReplyReportListener(NoDoubleClickListener replyReportListener) {
        this.replyReportListener = replyReportListener;
    }

    public void setStudyDiaryUid(int studyDiaryUid) {
        this.studyDiaryUid = studyDiaryUid;
    }


    @Override
    protected void convert(BaseViewHolder helper, ReplyBO item) {
        View itemView = helper.getView(R.id.item_view);
        ImageView avatarImg = helper.getView(R.id.avatar_img);
        View bigvIcon = helper.getView(R.id.bigv_img);
        LabelTextView namePtv = helper.getView(R.id.name_tv);
        TextView descPtv = helper.getView(R.id.desc_tv);

        View replyLikePtv = helper.getView(R.id.reply_like_ll);
        // The like listener finds the reply through this tag, so it is set before any listener is
        // attached.
        replyLikePtv.setTag(item);
        LottieAnimationView like_view = helper.getView(R.id.reply_like_img);

        TextView replyLikeCountPtv = helper.getView(R.id.reply_like_count_tv);


        LotLikeAnimUtils lotLikeAnimUtils;

        // Both branches load the same two animation files; only the dark palette also greys the
        // description text.
        if (isWhiteBg()) {
            lotLikeAnimUtils = new LotLikeAnimUtils(like_view, "likeAnimation/reply_like.json",
                    "likeAnimation/reply_like_cancel.json");
        } else {
            descPtv.setTextColor(Color.parseColor("#666666"));
            lotLikeAnimUtils = new LotLikeAnimUtils(like_view, "likeAnimation/reply_like.json",
                    "likeAnimation/reply_like_cancel.json");
        }

        // Starts the animation view in the state matching item.isLike(), so a recycled view does
        // not keep the previous reply's like state.
        lotLikeAnimUtils.initLotView(item.isLike() ? LotLikeAnimUtils.LikeStatus.LIKE : LotLikeAnimUtils.LikeStatus.UNLIKE);

        EmojiTextView exContentPtv = helper.getView(R.id.content_tv);
        View divideView = helper.getView(R.id.item_divider);
        View divideView2 = helper.getView(R.id.item_divider2);
        // The white palette uses translucent black dividers and count text; the dark one uses
        // colour resources.
        if (isWhiteBg()) {
            divideView.setBackgroundColor(Color.parseColor("#19000000"));
            divideView2.setBackgroundColor(Color.parseColor("#19000000"));
            replyLikeCountPtv.setTextColor(Color.parseColor("#7f000000"));
        } else {
            divideView.setBackgroundResource(R.color.c_222222);
            divideView2.setBackgroundResource(R.color.c_222222);
            replyLikeCountPtv.setTextColor(getContext().getResources().getColor(R.color.color_grey_999999));
        }
        // 把所有监听取消，再重新设置
        avatarImg.setOnClickListener(null);

        // Reset first so a recycled row does not keep the badge or dividers of its previous item;
        // the dividers are set again at the end of convert.
        bigvIcon.setVisibility(View.GONE);
        divideView.setVisibility(View.GONE);
        divideView2.setVisibility(View.GONE);
        // The name, alias, like, report and long-press bindings below all run only when the reply
        // has an author.
        if (item != null && item.getAuthor() != null) {
            StudyDiaryUserBO author = item.getAuthor();
            GlideUtils.loadCircleAvatarImageView(getContext(), author.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(),
                    avatarImg);
            String otherUserName = author.getNickname();
            // The constant sits on the left of equals, so a null type matches no branch and falls
            // to the plain nickname case.
            boolean isBigV = "bigV".equals(author.getType());
            boolean isOfficial = "official".equals(author.getType());
            boolean isNormal = "normal".equals(author.getType());
            // Cleared first so an empty nickname leaves the name blank rather than showing a
            // recycled value.
            namePtv.setText("");
            // bigV and official authors both get the badge and the same name span; they differ
            // only in the avatar click listener class.
            if (isBigV) {
                bigvIcon.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(otherUserName)) {
                    namePtv.setText(StudyDiarySpans.getNameSpan(getContext(), author.getNickname(), author,
                            studyDiaryUid));
                }
                avatarImg.setOnClickListener(new ReplyReplyUserClickListener(this, author));
            } else if (isOfficial) {
                bigvIcon.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(otherUserName)) {
                    namePtv.setText(StudyDiarySpans.getNameSpan(getContext(), author.getNickname(), author, studyDiaryUid));
                }
                avatarImg.setOnClickListener(new ReplyReplyAvatarClickListener(this, author));
            } else if (isNormal) {
                if (!StringUtils.isEmpty(otherUserName)) {
                    SpannableStringBuilder spannableString = StudyDiarySpans.getDiaryReplySpannableString1(false, getContext(),
                            item.getToUser(), author, studyDiaryUid, "", isWhiteBg());
                    namePtv.setText(spannableString);
                }
                avatarImg.setOnClickListener(new ReplyReplyUserHomePageClickListener(this, author));
            } else {
                if (!StringUtils.isEmpty(otherUserName)) {
                    namePtv.setText(otherUserName);
                }
            }
            // An empty alias clears descPtv's text.
            if (!TextUtils.isEmpty(author.getCategoryAlias())) {
                descPtv.setText(author.getCategoryAlias());
            } else {
                descPtv.setText("");
            }

            // 监听
            replyLikePtv.setOnClickListener(likeListener);
            // A count of zero hides the view; any other value shows it.
            if (item.getLikeCount() == 0) {
                replyLikeCountPtv.setVisibility(View.GONE);
            } else {
                replyLikeCountPtv.setVisibility(View.VISIBLE);
            }

            // Only counts above 1000 are formatted with a 1000 unit inside str_reply_like_count;
            // 1000 itself prints as plain "1000".
            if (item.getLikeCount() > 1000) {
                replyLikeCountPtv.setText(getContext().getString(R.string.str_reply_like_count, NumberFormatUtils.formatAmount(item.getLikeCount(), 1000L)));
            } else {
                replyLikeCountPtv.setText(item.getLikeCount() + "");
            }
            exContentPtv.setTextColor(Color.parseColor(isWhiteBg() ? "#333333" : "#EAEAEA"));
            StudyDiaryUserBO toUser = item.getToUser();
            // With a target user, the text is the study_diary_reply template around "回复@nickname"
            // plus markers, then the content, two spaces and the post time.
            if (toUser != null) {
                String diaryReplyUserStr = "@";
                diaryReplyUserStr += toUser.getNickname();
                // If the target is the diary author (id equals studyDiaryUid), an "a" marker is
                // appended, plus a "v" marker for bigV or official types. Any other bigV or
                // official target gets only the "v" marker. Each marker is wrapped in
                // R.string.space.
                if (null != toUser && studyDiaryUid == toUser.getId()) {
                    if ("bigV".equals(toUser.getType()) ||
                            "official".equals(toUser.getType())) {
                        diaryReplyUserStr += getContext().getString(R.string.space) + "a" + getContext().getString(R.string.space) + "v" + getContext().getString(R.string.space);
                    } else {
                        diaryReplyUserStr += getContext().getString(R.string.space) + "a" + getContext().getString(R.string.space);
                    }
                } else if ("bigV".equals(toUser.getType()) ||
                        "official".equals(toUser.getType())) {
                    diaryReplyUserStr += getContext().getString(R.string.space) + "v" + getContext().getString(R.string.space);
                }

                String all = "回复" + diaryReplyUserStr;
                String finalContent = getContext().getString(R.string.study_diary_reply, all);
                String diaryContent = item.getContent() + "  " + DateTimeUtils.formateReplyDate(item.getPostTime());
                SpannableStringBuilder spannableString = new SpannableStringBuilder(finalContent + diaryContent);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));


                // The time suffix starts at the last double space. From there to the end the text
                // is 9dp (dip flag true) and grey. For "hi  3m" the span covers offsets 2 to 6.
                spannableString.setSpan(new AbsoluteSizeSpan(9, true), (finalContent + diaryContent).lastIndexOf("  "), (finalContent + diaryContent).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan, (finalContent + diaryContent).lastIndexOf("  "), (finalContent + diaryContent).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // These offsets index into all, so they only match the spannable if the template
                // places all at its very start. For example, all = "回复@Ann" (6 chars) and
                // diaryReplyUserStr = "@Ann" (4 chars) give start 2 and end 6.
                int start = all.length() - diaryReplyUserStr.length();
                int end = all.length();
                StudyDiarySpans.setDiaryReplySpan(true, getContext(), spannableString, start, end, toUser, studyDiaryUid, null, isWhiteBg() ? true : false);
                exContentPtv.setText(spannableString);
                // 必须要加载这个, 使得ClickableSpan有效
                exContentPtv.setMovementMethod(ClickableSpanMovementMethod.getInstance());
            } else {
                // Without a target only the content and the styled time are shown, with the same
                // last-double-space rule for the suffix.
                String diaryContent = item.getContent() + "  " + DateTimeUtils.formateReplyDate(item.getPostTime());
                SpannableStringBuilder spannableString = new SpannableStringBuilder(diaryContent);

                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
                spannableString.setSpan(new AbsoluteSizeSpan(9, true), diaryContent.lastIndexOf("  "), diaryContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(foregroundColorSpan, diaryContent.lastIndexOf("  "), diaryContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                exContentPtv.setText(spannableString);
            }
            // The content view and the row share the report listener; each is tagged with the
            // reply so the listener knows which item was tapped.
            exContentPtv.setTag(item);
            exContentPtv.setOnClickListener(replyReportListener);
            itemView.setTag(item);
            itemView.setOnClickListener(replyReportListener);
            exContentPtv.setOnLongClickListener(new ReplyReplyLongClickListener(this, item));
        }
        // Adapter positions count header rows, so subtracting getHeaderLayoutCount gives the data
        // index. With 1 header and 5 items, the last row is at position 5, and 5 - 1 = 4 = size -
        // 1.
        if (helper.getAdapterPosition() - getHeaderLayoutCount() == getData().size() - 1) {
            divideView2.setVisibility(View.VISIBLE);
            divideView.setVisibility(View.GONE);
        } else {
            divideView2.setVisibility(View.GONE);
            divideView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for a long press on a reply, given the pressed ReplyBO.
     */
    public interface ReplyLongClickListener {
        void onLongClick(ReplyBO item);
    }
}
