package com.ixveno.light.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.notice.NoticeContentBO;
import com.ixveno.light.bean.notice.NoticePosterBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.emoji.EmojiTextView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\0\u0018\u00002\u00020\u0001B\u000f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004B\u0019\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0014\u001a\u00020\u0015H\u0002J\u000e\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0018J\u0016\u0010\u0019\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u001a\u001a\u00020\tJ\u0016\u0010\u0019\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u001b\u001a\u00020\u001cR\u001a\u0010\b\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u001a\u0010\u000e\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000f\u0010\u000b\"\u0004\b\u0010\u0010\rR\u001a\u0010\u0011\u001a\u00020\tX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u000b\"\u0004\b\u0013\u0010\r\u00a8\u0006\u001d"}, d2 = {"Lcom/ixveno/light/widget/LikeTitle;", "Landroidx/constraintlayout/widget/ConstraintLayout;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "mNewNoticeCount", "", "getMNewNoticeCount", "()I", "setMNewNoticeCount", "(I)V", "mTodayCount", "getMTodayCount", "setMTodayCount", "mYesterdayCount", "getMYesterdayCount", "setMYesterdayCount", "initView", "", "setData", "noticeContentBO", "Lcom/ixveno/light/bean/notice/NoticeContentBO;", "setTitleData", "position", "beforeTime", "", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class LikeTitle extends ConstraintLayout {
    private HashMap _$_findViewCache;
    private int mNewNoticeCount;
    private int mTodayCount;
    private int mYesterdayCount;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public LikeTitle(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    public LikeTitle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initView();
    }

    private final void initView() {
        View.inflate(getContext(), R.layout.layout_like_title, this);
    }

    public final int getMNewNoticeCount() {
        return this.mNewNoticeCount;
    }

    public final void setMNewNoticeCount(int i) {
        this.mNewNoticeCount = i;
    }

    public final int getMTodayCount() {
        return this.mTodayCount;
    }

    public final void setMTodayCount(int i) {
        this.mTodayCount = i;
    }

    public final int getMYesterdayCount() {
        return this.mYesterdayCount;
    }

    public final void setMYesterdayCount(int i) {
        this.mYesterdayCount = i;
    }

    public final void setTitleData(NoticeContentBO noticeContentBO, int i) {
        Intrinsics.checkParameterIsNotNull(noticeContentBO, "noticeContentBO");
        setData(noticeContentBO);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_time_str");
        textView.setVisibility(View.GONE);
        if (i == 0) {
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_time_str");
            textView2.setVisibility(View.VISIBLE);
            TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_time_str");
            StringBuilder sb = new StringBuilder();
            sb.append("最新 · ");
            sb.append(this.mNewNoticeCount);
            textView3.setText(sb.toString());
            return;
        }
        TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_time_str");
        textView4.setVisibility(View.GONE);
    }

    public final void setTitleData(NoticeContentBO noticeContentBO, long j) {
        String timeLabel;
        Intrinsics.checkParameterIsNotNull(noticeContentBO, "noticeContentBO");
        setData(noticeContentBO);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_time_str");
        textView.setVisibility(View.GONE);
        if (j == 0 || (!DateTimeUtils.isSameDay(new Date(j), new Date(noticeContentBO.getPostTime())) && !DateTimeUtils.isNotTodayOrYesterday(j))) {
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_time_str");
            textView2.setVisibility(View.VISIBLE);
            TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_time_str");
            if (DateTimeUtils.isToday(noticeContentBO.getPostTime())) {
                StringBuilder sb = new StringBuilder();
                sb.append("今天 · ");
                sb.append(this.mTodayCount);
                timeLabel = sb.toString();
            } else {
                timeLabel = DateTimeUtils.isYesterday(new Date(noticeContentBO.getPostTime())) ? "昨天 · ".concat(String.valueOf(this.mYesterdayCount)) : "以往";
            }
            textView3.setText(timeLabel);
            return;
        }
        TextView textView4 = (TextView) _$_findCachedViewById(ViewIds.tv_time_str);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_time_str");
        textView4.setVisibility(View.GONE);
    }

    public final void setData(NoticeContentBO noticeContentBO) {
        Intrinsics.checkParameterIsNotNull(noticeContentBO, "noticeContentBO");
        NoticePosterBO poster = noticeContentBO.getPoster();
        Intrinsics.checkExpressionValueIsNotNull(poster, "posterBO");
        if (poster.getCount() > 1) {
            ImageView imageView = (ImageView) _$_findCachedViewById(ViewIds.iv_avatar_like_title);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_avatar_like_title");
            imageView.setVisibility(View.INVISIBLE);
            ImageView imageView2 = (ImageView) _$_findCachedViewById(ViewIds.iv_all_avatar1_like_title);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "iv_all_avatar1_like_title");
            imageView2.setVisibility(View.VISIBLE);
            ImageView imageView3 = (ImageView) _$_findCachedViewById(ViewIds.iv_all_avatar2_like_title);
            Intrinsics.checkExpressionValueIsNotNull(imageView3, "iv_all_avatar2_like_title");
            imageView3.setVisibility(View.VISIBLE);
            List<String> all_avatar = poster.getAll_avatar();
            if (all_avatar != null && all_avatar.size() > 0) {
                ImageLoadUtils.loadCircleImageView(getContext(), all_avatar.get(0), (ImageView) _$_findCachedViewById(ViewIds.iv_all_avatar1_like_title));
            }
            if (all_avatar != null && all_avatar.size() > 1) {
                ImageLoadUtils.loadCircleImageView(getContext(), all_avatar.get(1), (ImageView) _$_findCachedViewById(ViewIds.iv_all_avatar2_like_title));
            }
        } else {
            ImageView imageView4 = (ImageView) _$_findCachedViewById(ViewIds.iv_all_avatar1_like_title);
            Intrinsics.checkExpressionValueIsNotNull(imageView4, "iv_all_avatar1_like_title");
            imageView4.setVisibility(View.GONE);
            ImageView imageView5 = (ImageView) _$_findCachedViewById(ViewIds.iv_all_avatar2_like_title);
            Intrinsics.checkExpressionValueIsNotNull(imageView5, "iv_all_avatar2_like_title");
            imageView5.setVisibility(View.GONE);
            ImageView imageView6 = (ImageView) _$_findCachedViewById(ViewIds.iv_avatar_like_title);
            Intrinsics.checkExpressionValueIsNotNull(imageView6, "iv_avatar_like_title");
            imageView6.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadCircleImageView(getContext(), poster.getAvatar(), (ImageView) _$_findCachedViewById(ViewIds.iv_avatar_like_title));
        }
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_post_time_like_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_post_time_like_title");
        textView.setText(DateTimeUtils.formateLikeDate(noticeContentBO.getPostTime()));
        String actionText = "";
        switch (noticeContentBO.getType()) {
            case 1:
            case 2:
            case 12:
                actionText = getContext().getString(R.string.like_image);
                break;
            case 3:
                actionText = getContext().getString(R.string.like_vlog);
                break;
            case 4:
                actionText = getContext().getString(R.string.like_reply);
                break;
            case 5:
            case 6:
            case 14:
                actionText = getContext().getString(R.string.reply_image);
                break;
            case 7:
                actionText = getContext().getString(R.string.reply_vlog);
                break;
            case 8:
                actionText = getContext().getString(R.string.reply_reply);
                break;
            case 9:
            case 10:
            case 13:
                actionText = getContext().getString(R.string.forward_image);
                break;
            case 11:
                actionText = getContext().getString(R.string.forward_vlog);
                break;
        }
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tv_name_like_title);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_name_like_title");
        String title;
        if (noticeContentBO.isLikeValidType()) {
            Intrinsics.checkExpressionValueIsNotNull(poster, "posterBO");
            title = poster.getTitle();
        } else {
            Intrinsics.checkExpressionValueIsNotNull(poster, "posterBO");
            title = poster.getNickname();
        }
        textView2.setText(title);
        TextView textView3 = (TextView) _$_findCachedViewById(ViewIds.tv_title_like_title);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_title_like_title");
        if (poster.getCount() > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("等");
            Intrinsics.checkExpressionValueIsNotNull(poster, "posterBO");
            sb.append(poster.getCount());
            sb.append("人");
            sb.append(actionText);
            actionText = sb.toString();
        }
        textView3.setText(actionText);
        if (noticeContentBO.isReplyValidType() || noticeContentBO.isForwardValidType()) {
            NoticeContentBO.ContentBO content2 = noticeContentBO.getContent();
            Intrinsics.checkExpressionValueIsNotNull(content2, "noticeContentBO.content");
            if (!content2.isDelete()) {
                TextView textView4 = (EmojiTextView) _$_findCachedViewById(ViewIds.tv_reply_forward_content);
                Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_reply_forward_content");
                textView4.setVisibility(View.VISIBLE);
                TextView textView5 = (TextView) _$_findCachedViewById(ViewIds.tv_reply_reply_del);
                Intrinsics.checkExpressionValueIsNotNull(textView5, "tv_reply_reply_del");
                textView5.setVisibility(View.GONE);
                TextView textView6 = (EmojiTextView) _$_findCachedViewById(ViewIds.tv_reply_forward_content);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "tv_reply_forward_content");
                NoticeContentBO.ContentBO content3 = noticeContentBO.getContent();
                Intrinsics.checkExpressionValueIsNotNull(content3, "noticeContentBO.content");
                textView6.setText(content3.getText());
            } else if (!(noticeContentBO.getReply() == null || !noticeContentBO.getReply().isDelete || noticeContentBO.getFeed().isDelete())) {
                // Deleted reply whose feed still exists: hide the content and show the deletion notice
                TextView textView7 = (EmojiTextView) _$_findCachedViewById(ViewIds.tv_reply_forward_content);
                Intrinsics.checkExpressionValueIsNotNull(textView7, "tv_reply_forward_content");
                textView7.setVisibility(View.GONE);
                TextView textView8 = (TextView) _$_findCachedViewById(ViewIds.tv_reply_reply_del);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "tv_reply_reply_del");
                textView8.setVisibility(View.VISIBLE);
                textView8.setText(noticeContentBO.isReplyValidType() ? noticeContentBO.getType() != 8 ? "该评论已被删除" : "该回复已被删除" : "抱歉，此内容已被删除");
            } else {
                TextView textView10 = (EmojiTextView) _$_findCachedViewById(ViewIds.tv_reply_forward_content);
                Intrinsics.checkExpressionValueIsNotNull(textView10, "tv_reply_forward_content");
                textView10.setVisibility(View.GONE);
                TextView textView11 = (TextView) _$_findCachedViewById(ViewIds.tv_reply_reply_del);
                Intrinsics.checkExpressionValueIsNotNull(textView11, "tv_reply_reply_del");
                textView11.setVisibility(View.VISIBLE);
                TextView textView12 = (TextView) _$_findCachedViewById(ViewIds.tv_reply_reply_del);
                Intrinsics.checkExpressionValueIsNotNull(textView12, "tv_reply_reply_del");
                textView12.setText(noticeContentBO.isReplyValidType() ? noticeContentBO.getType() != 8 ? "该评论已被删除" : "该回复已被删除" : "抱歉，此内容已被删除");
            }
            ImageView imageView7 = (ImageView) _$_findCachedViewById(ViewIds.tv_report_reply_forward);
            Intrinsics.checkExpressionValueIsNotNull(imageView7, "tv_report_reply_forward");
            imageView7.setVisibility(View.VISIBLE);
            return;
        }
        ImageView imageView8 = (ImageView) _$_findCachedViewById(ViewIds.tv_report_reply_forward);
        Intrinsics.checkExpressionValueIsNotNull(imageView8, "tv_report_reply_forward");
        imageView8.setVisibility(View.GONE);
    }
}
