/*
 * Binds the top-level replies on a diary detail screen, one reply per row of
 * study_diary_detail_reply_item. For each row, convert fills in the avatar, name span, department,
 * content, date and like count. It picks the avatar action by the author's type and embeds a
 * StudyDiaryReplyReplyListAdapter for the reply's nested replies. The setters must run before
 * binding: setReplyData supplies the diary whose author is highlighted and the action helper,
 * setUid is passed down to nested adapters, and setNoDoubleClickListener supplies the one handler
 * for like and report taps.
 */
package com.ixveno.light.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.widget.diarydetail.ReplyActionListener;
import com.ixveno.lightlibrary.bean.diary.ReplyBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryBO;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.NumberFormatUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.StudyDiarySpans;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.LabelTextView;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;

import java.util.List;

/**
 * LoadMoreModule and UpFetchModule turn on the BaseQuickAdapter load-more and up-fetch support for
 * this list.
 */
public class StudyDiaryDetailReplyListAdapter extends BaseQuickAdapter<ReplyBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {
    Activity activity;
    StudyDiaryBO diary;
    ReplyActionListener diaryDetailHelper;
    private NoDoubleClickListener noDoubleClickListener;

    /**
     * These view fields are reassigned on every convert call. They point at the row bound most
     * recently and only make sense inside convert.
     */
    private View itemView;
    private TextView departmentTv;
    private TextView dateTv;
    private ImageView avatarImg;
    private View bigVImg;
    private LabelTextView nameDescTv;
    private EmojiTextView contentTv;
    private RecyclerView replyListView;
    private TextView replyCountTv;
    private TextView likeTv;
    private ImageView likeImg;
    private View likeLayout;
    private View reportTv;
    /**
     * Copied into each nested reply adapter at bind time, so set it before rows are bound.
     */
    private int uid;
    String statisticsSource;
    boolean whiteBg = true;
    ShowReplyDialogListener showReplyDialogListener;
    OnReplyLongClickListener replyLongClickListener;

    public StudyDiaryDetailReplyListAdapter(Activity activity, List<ReplyBO> data) {
        super(R.layout.study_diary_detail_reply_item, data);
        this.activity = activity;
    }

    public void setNoDoubleClickListener(NoDoubleClickListener noDoubleClickListener) {
        this.noDoubleClickListener = noDoubleClickListener;
    }

    public void setOnReplyLongClickListener(OnReplyLongClickListener replyLongClickListener) {
        this.replyLongClickListener = replyLongClickListener;
    }

    /**
     * Must be called before any row binds. convert reads diary.getAuthor() for bigV, official and
     * normal authors to mark the diary author inside their name spans.
     */
    public void setReplyData(StudyDiaryBO diary, ReplyActionListener diaryDetailHelper) {
        this.diary = diary;
        this.diaryDetailHelper = diaryDetailHelper;
    }

    public void setShowReplyDialogListener(ShowReplyDialogListener showReplyDialogListener) {
        this.showReplyDialogListener = showReplyDialogListener;
    }

    public void setStatisticsSource(String statisticsSource) {
        this.statisticsSource = statisticsSource;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setWhiteBg(boolean whiteBg) {
        this.whiteBg = whiteBg;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBO item) {

        itemView = helper.getView(R.id.item_view);
        avatarImg = helper.getView(R.id.study_diary_avatar_img);
        bigVImg = helper.getView(R.id.bigv_img);
        nameDescTv = helper.getView(R.id.study_diary_name_desc_tv);
        departmentTv = helper.getView(R.id.study_diary_department_tv);
        contentTv = helper.getView(R.id.study_diary_reply_item_tv);
        replyListView = helper.getView(R.id.study_diary_reply_reply_listview);
        replyCountTv = helper.getView(R.id.study_diary_reply_count_tv);
        dateTv = helper.getView(R.id.date_tv);
        likeLayout = helper.getView(R.id.study_diary_reply_like_ll);
        likeImg = helper.getView(R.id.study_diary_reply_like_img);
        likeTv = helper.getView(R.id.study_diary_reply_like_tv);
        reportTv = helper.getView(R.id.study_diary_reply_report_tv);

        // Reset first because rows are recycled; only the bigV and official branches show the
        // badge again.
        bigVImg.setVisibility(View.GONE);

        if (item != null) {
            StudyDiaryUserBO author = item.getAuthor();
            // Default department text. The bigV and official branches switch to a different
            // default, and every branch replaces it with the trimmed department when the author
            // has one.
            String department = activity.getString(R.string.str_unit_unknown2);
            ImageLoadUtils.loadCircleAvatarImageView(activity, author.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), avatarImg);
            // The author type decides the name rendering and the avatar action. bigV uses
            // ReplyAuthorAvatarClickListener, official and normal each use their own user-home
            // listener, and any other type shows the bare nickname with avatar clicks removed.
            if ("bigV".equals(author.getType())) {
                bigVImg.setVisibility(View.VISIBLE);

                nameDescTv.setText(StudyDiarySpans.getNameSpan(activity, author.getNickname(), author, diary.getAuthor().getId()));
                department = activity.getString(R.string.str_unknown2);
                if (!StringUtils.isEmpty(author.getDepartment())) {
                    department = StringUtils.replace2Blank(author.getDepartment().trim());
                }
                avatarImg.setOnClickListener(new ReplyAuthorAvatarClickListener(this, author));
            } else if ("official".equals(author.getType())) {
                bigVImg.setVisibility(View.VISIBLE);

                nameDescTv.setText(StudyDiarySpans.getNameSpan(activity, author.getNickname(), author, diary.getAuthor().getId()));

                department = activity.getString(R.string.str_unknown2);
                if (!StringUtils.isEmpty(author.getDepartment())) {
                    department = StringUtils.replace2Blank(author.getDepartment().trim());
                }
                avatarImg.setOnClickListener(new ReplyUserHomeClickListener(this, author));
            } else if ("normal".equals(author.getType())) {
                // Only this branch trims the nickname before building the span.
                String nickname = author.getNickname().trim();
                // Normal authors get their category alias, formatted through
                // study_diary_name_desc, as a description after the nickname.
                String desc = activity.getString(R.string.study_diary_name_desc, author.getCategoryAlias());
                nameDescTv.setText(StudyDiarySpans.getNameSpan(activity, nickname, desc, author, diary.getAuthor().getId()));
                if (!StringUtils.isEmpty(author.getDepartment())) {
                    department = StringUtils.replace2Blank(author.getDepartment().trim());
                }
                avatarImg.setOnClickListener(new ReplyUserHomeOpenClickListener(this, author));
            } else {
                nameDescTv.setText(author.getNickname());
                if (!StringUtils.isEmpty(author.getDepartment())) {
                    department = StringUtils.replace2Blank(author.getDepartment().trim());
                }
                // Cleared so a recycled row does not keep the previous author's avatar action.
                avatarImg.setOnClickListener(null);
            }
            departmentTv.setText(department);
            contentTv.setText(item.getContent());
            StudyDiaryReplyReplyListAdapter replyReplyListAdapter;
            // Both views are hidden by default so a recycled row shows no stale nested replies.
            // They are shown only when toReplyList has at least one entry.
            replyListView.setVisibility(View.GONE);
            replyCountTv.setVisibility(View.GONE);
            if (item.getToReplyList() != null && item.getToReplyList().size() > 0) {
                replyListView.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind. It gets the diary, this reply and
                // the helper so nested rows can mark the diary author and reach the reply actions.
                replyReplyListAdapter = new StudyDiaryReplyReplyListAdapter(activity);
                replyReplyListAdapter.setReplyData(diary, item, diaryDetailHelper);
                replyReplyListAdapter.setUid(uid);
                replyListView.setLayoutManager(new LinearLayoutManager(activity));
                replyListView.setAdapter(replyReplyListAdapter);
                replyReplyListAdapter.setNewData(item.getToReplyList());

                replyCountTv.setVisibility(View.VISIBLE);
                // The shown count comes from replyCount, not from the size of toReplyList.
                replyCountTv.setText(activity.getString(R.string.reply_count_tip, item.getReplyCount()));
                replyCountTv.setOnClickListener(new ReplyClickListener(this, item));
            }
            dateTv.setText(DateTimeUtils.formateReplyDate(item.getPostTime()));

            // A liked reply gets the filled icon and no click handler, so it cannot be liked again
            // from this row. An unliked reply stores itself as the tag so the shared listener
            // knows which reply was tapped.
            if (item.isLike()) {
                likeImg.setImageResource(R.drawable.like_img_reply);
                likeLayout.setOnClickListener(null);
            } else {
                likeImg.setImageResource(R.drawable.unlike_img_reply);
                likeLayout.setTag(item);
                likeLayout.setOnClickListener(noDoubleClickListener);
            }
            // The test is strictly greater than 1000. A count of 1000 shows as "1000", while 1500
            // goes through formatAmount with a 1000 divisor inside str_reply_like_count.
            if (item.getLikeCount() > 1000) {
                likeTv.setText(activity.getString(R.string.str_reply_like_count, NumberFormatUtils.formatAmount(item.getLikeCount(), 1000L)));
            } else {
                likeTv.setText(item.getLikeCount() + "");
            }

            // The report view uses the same noDoubleClickListener as the like view, and each is
            // tagged with the reply it belongs to.
            reportTv.setTag(item);
            reportTv.setOnClickListener(noDoubleClickListener);
            // Long-click and click listeners are created on every bind and each captures this
            // row's reply.
            itemView.setOnLongClickListener(new ReplyLongClickListener(this, item));
            itemView.setOnClickListener(new StudyDiaryReplyClickListener(this, item));
        }
    }

    public interface ShowReplyDialogListener {
        void showDialog(ReplyBO reply, int position);
    }

    public interface OnReplyLongClickListener {
        void onLongClick(ReplyBO reply);
    }
}
