/*
 * Bottom action bar of a diary post. It shows a like button with a Lottie animation, reply and
 * share counts, a report icon, the post time, a preview of up to two replies and a share album ad.
 * setData is the entry point: it stores the diary, click handler and flags, then refreshes each
 * part from the StudyDiaryBO. Colors and icons follow whiteBg. setWhiteBg or changeView must run
 * before setData, because refreshLikeState uses likeHelper and only changeView creates it. When
 * showReport is set, the report icon appears and the time and the whole reply area are hidden.
 */
package com.ixveno.light.widget.diary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ixveno.light.R;
import com.ixveno.light.activity.diary.mvp.DiaryActionListener;
import com.ixveno.light.adapter.diary.ReplyListAdapter;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.db.UserDaoImpl;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.LotLikeAnimUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.spShare.ShareAlbumView;

import java.util.ArrayList;

/**
 * 日记底部操作按钮
 */
public class DiaryActionView extends ConstraintLayout {

    // Views
    private TextView shareView;
    private TextView replyView;
    private TextView likeView;
    private LottieAnimationView likeAnimView;
    private ImageView avatarView;
    private TextView replyCountView;


    private RecyclerView replyRecyclerView;
    private TextView timeView;

    private TextView replyLabelView;
    private View lineView;
    private ImageView reportView;

    private ConstraintLayout replyContainer;
    private ShareAlbumView shareAlbumView;


    // Members
    ReplyListener replyListener;
    DiaryActionListener diaryClickHandler;

    ReplyListAdapter replyAdapter;
    String pageSource;

    //动画播放的特效
    private LotLikeAnimUtils likeHelper;
    private RecyclerView.RecycledViewPool viewPool;

    /**
     * When false, setReply hides the reply list, the "view all" link, the label and the reply
     * container.
     */
    public boolean showReplies = true;

    /**
     * Assigned only by the four-argument setData. refreshLikeState, setReply, initReplyList and
     * the other update methods read it, so they need setData to have run first.
     */
    StudyDiaryBO diary;
    /**
     * 是否是白色背景
     */
    private boolean whiteBg = true;

    /**
     * 是否显示举报按钮
     */
    private boolean showReport = false;


    public DiaryActionView(Context context) {
        this(context, null);
    }

    public DiaryActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiaryActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates the layout as children of this ConstraintLayout, so the findViewById calls
        // below search inside it.
        inflate(context, R.layout.view_diary_action, this);
        shareView = findViewById(R.id.tv_share);
        setIconDrawable(shareView, R.drawable.share_study_circle_icon);
        replyView = findViewById(R.id.tv_reply);
        setIconDrawable(replyView, R.drawable.comment_img);
        likeView = findViewById(R.id.tv_like);
        likeAnimView = findViewById(R.id.iav_like);
        avatarView = findViewById(R.id.iv_mine_avatar);
        replyCountView = findViewById(R.id.tv_reply_count);
        // getUserById must return a user for the current uid, or building this view fails.
        ImageLoadUtils.loadCircleAvatarImageView(context, UserDaoImpl.getInstance().getUserById(BaseApplication.app.getUid()).getAvatar(), avatarView);
        replyRecyclerView = findViewById(R.id.rv_reply);
        // Turns off nested scrolling so the short reply list does not take part in the enclosing
        // scroll.
        replyRecyclerView.setNestedScrollingEnabled(false);
        timeView = findViewById(R.id.tv_time);
        replyLabelView = findViewById(R.id.tv_reply_view);
        lineView = findViewById(R.id.view_line);
        reportView = findViewById(R.id.iv_report);
        replyContainer = findViewById(R.id.cl);
        shareAlbumView = findViewById(R.id.share_album_ad);
    }

    /**
     * 刷新点赞状态
     */
    private void refreshLikeState() {
        // Uses initLotView for the state at bind time, whereas updateLikeState calls like() or
        // unLike() after a toggle.
        likeHelper.initLotView(
                diary.isLike() ?
                        LotLikeAnimUtils.LikeStatus.LIKE :
                        LotLikeAnimUtils.LikeStatus.UNLIKE
        );
        int likeCount = diary.getLikeCount();
        // A count of zero or below shows the diary_like_text label instead of a number.
        if (likeCount > 0) {
            String formatted = NumberFormatUtils.formatNum(likeCount);
            likeView.setText(formatted);
        } else {
            likeView.setText(R.string.diary_like_text);
        }
        // On a dark background this uses tab_text_color1, while setLickCount uses color_b3b3b3. So
        // the like text color can change after the first toggle.
        likeView.setTextColor(getResources().getColor(whiteBg ? R.color.c_333333 : R.color.tab_text_color1));
    }

    /**
     * 更新点赞状态
     */
    private void updateLikeState() {
        // Called after doLike has already flipped the model, so the count and the animation
        // reflect the new state.
        setLickCount(diary.getLikeCount());
        if (diary.isLike()) {
            likeHelper.like();
        } else {
            likeHelper.unLike();
        }
    }

    /**
     * 更新分割线颜色
     */
    private void updateLineColor() {
        // setData runs this after changeView, so on a white background divide_line replaces the
        // gray_e4e4e4 that changeView set.
        if (whiteBg) {
            lineView.setBackgroundColor(getResources().getColor(R.color.divide_line));
        } else {
            lineView.setBackgroundColor(Color.parseColor("#222222"));
        }
    }

    /**
     * 更新举报状态
     */
    private void updateReportVisibility() {
        if (showReport) {
            // Hides the report icon on the signed-in user's own diary. A diary with no author
            // shows the icon.
            if (diary.getAuthor() != null && BaseApplication.app.getUid() == diary.getAuthor().getId()) {
                reportView.setVisibility(View.GONE);
            } else {
                reportView.setVisibility(View.VISIBLE);
            }
        } else {
            reportView.setVisibility(View.GONE);
        }
    }

    /**
     * 更新评论列表
     */
    private void setReplyList(ArrayList<ReplyBO> list) {
        // The adapter is created on first use, so the whiteBg value passed to it is the one in
        // effect at that time.
        if (replyAdapter == null) {
            initReplyList();
        }
        // Previews at most two replies: for a list of five, subList gives a view of items 0 and 1.
        if (list.size() > 2) {
            replyAdapter.setNewData(list.subList(0, 2));
        } else {
            replyAdapter.setNewData(list);
        }

        // diary.getAuthor() must be non-null here and in initReplyList.
        replyAdapter.setmDiaryAuthorId(diary.getAuthor().getId());

        // Uses the diary's total reply count, not the list size. For example, a count of 7 shows
        // 查看全部评论(7) ("view all comments (7)"), and a count of 2 or fewer hides the link.
        if (diary.getReplyCount() > 2) {
            replyCountView.setVisibility(VISIBLE);
            replyCountView.setText("查看全部评论(" + diary.getReplyCount() + ")");
        } else {
            replyCountView.setText("");
            replyCountView.setVisibility(GONE);
        }
    }

    private void updateTimeView() {
        // The post time appears only when the report icon mode is off. The time text color also
        // follows whiteBg.
        if (showReport) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setTextColor(getResources().getColor(whiteBg ? R.color.tab_text_color1 : R.color.gray_text2));
            timeView.setText(DateTimeUtils.formateReplyDate(diary.getPostTime()));
        }
    }

    /**
     * Rebuilds likeHelper on each call with the Lottie files for the current background, and swaps
     * the reply, share and report icons to match. It reads whiteBg, so setWhiteBg stores the flag
     * before calling it.
     */
    public void changeView() {
        if (!whiteBg) {
            likeHelper = new LotLikeAnimUtils(likeAnimView, "likeAnimation/svlog_like_999.json",
                    "likeAnimation/svlog_like_cancel_999.json");
            setIconDrawable(replyView, R.drawable.comment_img_vloglist);
            setIconDrawable(shareView, R.drawable.icon_share_vloglist);
            reportView.setImageResource(R.drawable.icon_report_black_vloglist);
            lineView.setBackgroundColor(Color.parseColor("#222222"));
        } else {
            likeHelper = new LotLikeAnimUtils(likeAnimView, "likeAnimation/follow_like_333.json",
                    "likeAnimation/follow_like_cancel_333.json");
            setIconDrawable(replyView, R.drawable.comment_img);
            setIconDrawable(shareView, R.drawable.share_study_circle_icon);
            reportView.setImageResource(R.drawable.icon_report_black);
            lineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_e4e4e4));
        }
    }

    /**
     * Flips the liked flag and moves the count by one in the local model, for example liked with 9
     * becomes unliked with 8. Nothing happens before setData has stored a diary.
     */
    public void doLike() {
        if (diary == null) {
            return;
        }
        diary.setLike(!diary.isLike());
        if (diary.isLike()) {
            diary.setLikeCount(diary.getLikeCount() + 1);
        } else {
            diary.setLikeCount(diary.getLikeCount() - 1);
        }
        updateLikeState();
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setData(StudyDiaryBO diary,
                        DiaryActionListener diaryClickHandler,
                        RecyclerView.RecycledViewPool pool) {
        // Uses true for showReplies.
        setData(diary, diaryClickHandler, pool, true);
    }

    /**
     * Uses the same zero rule as refreshLikeState. Positive counts are formatted by
     * NumberFormatUtils.formatNum.
     */
    public void setLickCount(int count) {
        if (count > 0) {
            String formatted = NumberFormatUtils.formatNum(count);
            likeView.setText(formatted);
        } else {
            likeView.setText(R.string.diary_like_text);
        }
        likeView.setTextColor(getResources().getColor(whiteBg ? R.color.c_333333 : R.color.color_b3b3b3));
    }

    public void setPageSource(String source) {
        pageSource = source;
    }

    /**
     * In report mode the whole reply area is hidden. Otherwise the preview shows only when
     * showReplies is true and the diary has at least one reply.
     */
    public void setReply(StudyDiaryBO diary) {
        int replyCount = diary.getReplyCount();
        //更新评论按钮
        setReplyCount(replyCount);
        if (showReport) {
            replyRecyclerView.setVisibility(View.GONE);
            replyLabelView.setVisibility(View.GONE);
            replyCountView.setVisibility(View.GONE);
            replyContainer.setVisibility(View.GONE);
        } else {
            replyRecyclerView.setVisibility(View.VISIBLE);
            replyLabelView.setVisibility(View.VISIBLE);
            replyCountView.setVisibility(View.VISIBLE);
            ArrayList<ReplyBO> replyList = diary.getReplyList();
            if (showReplies && replyList != null && replyList.size() != 0) {
                replyRecyclerView.setBackgroundColor(getResources().getColor(whiteBg ? R.color.title_bg : R.color.c_282828));
                replyRecyclerView.setVisibility(View.VISIBLE);
                replyCountView.setVisibility(diary.getReplyCount() > 2 ? VISIBLE : GONE);
                replyLabelView.setVisibility(View.VISIBLE);
                replyContainer.setVisibility(View.VISIBLE);
                setReplyList(replyList);
            } else {
                replyRecyclerView.setVisibility(View.GONE);
                replyCountView.setVisibility(View.GONE);
                // If replies are enabled but there are none, the container and label stay visible.
                // They are hidden only when showReplies is false.
                if (!showReplies) {
                    replyContainer.setVisibility(View.GONE);
                    replyLabelView.setVisibility(View.GONE);
                }
            }
        }

    }

    public void setReplyCount(int count) {
        replyView.setTextColor(getResources().getColor(whiteBg ? R.color.c_333333 : R.color.color_b3b3b3));
        // A count of zero or below shows diary_comment_text. Positive counts are formatted by
        // NumberFormatUtils.formatNum.
        if (count <= 0) {
            replyView.setText(R.string.diary_comment_text);
        } else {
            String formatCount = NumberFormatUtils.formatNum(count);
            replyView.setText(formatCount);
        }
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setShare(StudyDiaryBO diary) {
        // Share is hidden for types 7 and 8, for an author of type bigV, for type 10 without feed
        // data, and for any diary that isValidType rejects. In every other case setShareCount
        // shows it.
        if (diary.getType() == 7 || diary.getType() == 8 ||
                diary.getAuthor() != null && "bigV".equals(diary.getAuthor().getType())) {
            shareView.setVisibility(View.GONE);
            return;
        }

        if (diary.getType() == 10 && diary.getFeedData() == null) {
            shareView.setVisibility(View.GONE);
            return;
        }
        if (!diary.isValidType()) {
            shareView.setVisibility(View.GONE);
            return;
        }

        setShareCount(diary.getShareCount());
    }

    public void setShareCount(int count) {
        shareView.setTextColor(getResources().getColor(whiteBg ? R.color.c_333333 : R.color.color_b3b3b3));
        // Sets VISIBLE explicitly because setShare may have hidden the view on an earlier bind.
        shareView.setVisibility(View.VISIBLE);
        if (count <= 0) {
            shareView.setText(R.string.str_share2);
        } else {
            String countStr = NumberFormatUtils.formatNum(count);
            shareView.setText(countStr);
        }
    }

    /**
     * Takes effect on the next setData. Nothing is redrawn here.
     */
    public void setShowReport(boolean showReport) {
        this.showReport = showReport;
    }

    /**
     * Only changeView's icons, animation and line update right away. Text colors and reply colors
     * wait for the next setData.
     */
    public void setWhiteBg(boolean whiteBg) {
        this.whiteBg = whiteBg;
        changeView();
    }

    /**
     * Clicks on a reply's content view go to an ItemChildClickHandler built with this view.
     */
    private void initReplyList() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        replyRecyclerView.setLayoutManager(manager);
        replyAdapter = new ReplyListAdapter(diary.getAuthor().getId(), whiteBg);
        replyRecyclerView.setAdapter(replyAdapter);
        replyAdapter.addChildClickViewIds(R.id.content);
        replyAdapter.setOnItemChildClickListener(new ItemChildClickHandler(this));
    }

    private void setIconDrawable(TextView textView, int drawableRes) {
        getResources().getDimension(R.dimen.dp_17);
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableRes);
        // Puts the drawable to the left of the text at its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public void setData(StudyDiaryBO diary,
                        DiaryActionListener diaryClickHandler,
                        RecyclerView.RecycledViewPool pool,
                        boolean showReplies) {
        // A null diary leaves the previous binding and flags untouched.
        if (diary == null) {
            return;
        }

        this.diary = diary;
        this.diaryClickHandler = diaryClickHandler;
        viewPool = pool;
        this.showReplies = showReplies;

        // Order matters: refreshLikeState needs likeHelper from changeView, and setReply and the
        // other updates read the fields set just above.
        refreshLikeState();

        updateReportVisibility();

        setReply(this.diary);

        setShare(this.diary);

        updateLineColor();

        updateTimeView();

        // The share album ad is set last, from the diary and the current background flag.
        DiaryVideoUtils.setShareAlbumAd(this.diary, shareAlbumView, whiteBg);

    }

    /**
     * Supplied through setReplyListener and kept in the package-visible replyListener field.
     */
    public interface ReplyListener {
        void onReply();
    }
}
