package com.ixveno.light.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.util.DensityUtils;

import java.util.Calendar;
import java.util.List;

import kotlin.Metadata;

/**
 * <p>
 * 描述：消息中心频道Adapter
 * <p/>
 */

@Metadata(bv = {1, 0, 3}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\u001a\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00032\b\u0010\b\u001a\u0004\u0018\u00010\u0002H\u0014J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0002J\u0006\u0010\r\u001a\u00020\u0006J\u001a\u0010\u000e\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u00102\b\b\u0002\u0010\u0011\u001a\u00020\u0012H\u0002J\u001a\u0010\u0013\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u00102\b\b\u0002\u0010\u0011\u001a\u00020\u0012H\u0002\u00a8\u0006\u0014"}, d2 = {"Lcom/ixveno/light/adapter/ChannelAdapter;", "Lcom/ixveno/lightlibrary/base/BaseAdapter;", "Lcom/ixveno/lightlibrary/db/entity/IMChannel;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "()V", "convert", "", "helper", "item", "formatTime", "", "time", "", "refresh", "setRedDot", "tvRedDot", "Landroid/widget/TextView;", "num", "", "setRedDotNoNum", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class ChannelAdapter extends com.ixveno.lightlibrary.base.BaseAdapter<com.ixveno.lightlibrary.db.entity.IMChannel, com.chad.library.adapter.base.viewholder.BaseViewHolder> {
    
    public ChannelAdapter() {
        super(R.layout.item_todo_message, null);
    }
    
    // Shows a plain 8dp dot without a number
    private final void setRedDotNoNum(android.widget.TextView tvRedDot, int num) {
        if (num == 0) {
            tvRedDot.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = tvRedDot.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                params.width = (int) DensityUtils.dp2px(8.0F);
                params.height = (int) DensityUtils.dp2px(8.0F);
            }
            tvRedDot.setVisibility(View.VISIBLE);
            tvRedDot.setText("");
        }
    }
    
    @java.lang.Override()
    protected void convert(@org.jetbrains.annotations.NotNull()
    com.chad.library.adapter.base.viewholder.BaseViewHolder helper, @org.jetbrains.annotations.Nullable()
    com.ixveno.lightlibrary.db.entity.IMChannel item) {
        if (item == null) {
            return;
        }
        int type = item.getType();
        if (type == IMChannel.TYPE_COMMENT_SHARE) {
            helper.setText(R.id.tv_type, "\u8bc4\u8bba\u548c\u8f6c\u53d1")
                    .setImageResource(R.id.iv_icon, R.drawable.channel_comment_share);
        } else if (type == IMChannel.TYPE_LIKE) {
            helper.setText(R.id.tv_type, "\u70b9\u8d5e").setImageResource(R.id.iv_icon, R.drawable.channel_like);
        } else if (type == IMChannel.TYPE_QUESTION) {
            helper.setText(R.id.tv_type, "\u6211\u7684\u7b54\u7591\u5ba4")
                    .setImageResource(R.id.iv_icon, R.drawable.channel_question);
        } else if (type == IMChannel.TYPE_NOTIFICATION_SERVICE) {
            helper.setText(R.id.tv_type, "\u670d\u52a1\u901a\u77e5")
                    .setImageResource(R.id.iv_icon, R.drawable.channel_notify_service);
        } else if (type == IMChannel.TYPE_NOTIFICATION_PAY) {
            helper.setText(R.id.tv_type, "\u4ea4\u6613\u901a\u77e5")
                    .setImageResource(R.id.iv_icon, R.drawable.channel_notify_pay);
        } else if (type == IMChannel.TYPE_MESSAGE) {
            helper.setText(R.id.tv_type, "\u79c1\u4fe1").setImageResource(R.id.iv_icon, R.drawable.channel_message);
        } else if (type == IMChannel.TYPE_ALBUM) {
            helper.setText(R.id.tv_type, "\u6211\u7684\u4e13\u8f91")
                    .setImageResource(R.id.iv_icon, R.drawable.channel_album);
        } else if (type == IMChannel.TYPE_LIVE) {
            helper.setText(R.id.tv_type, "\u6211\u7684\u4ed8\u8d39Live")
                    .setImageResource(R.id.iv_icon, R.drawable.channel_live);
        } else if (type == IMChannel.TYPE_GROUP) {
            helper.setText(R.id.tv_type, "\u6211\u7684\u7fa4").setImageResource(R.id.iv_icon, R.drawable.channel_group);
        } else if (type == IMChannel.TYPE_HELP) {
            helper.setText(R.id.tv_type, "\u7329\u7329\u5c0f\u52a9\u624b")
                    .setImageResource(R.id.iv_icon, R.drawable.channel_help);
        }
        if (item.getTime() > 0L) {
            helper.setText(R.id.tv_time, formatTime(item.getTime()));
        } else {
            helper.setText(R.id.tv_time, "");
        }
        if (item.getType() == IMChannel.TYPE_QUESTION) {
            helper.setText(R.id.tv_info,
                    item.getUnReplyCount() > 0 ? item.getUnReplyCount() + "\u6761\u63d0\u95ee\u672a\u56de\u7b54" : "")
                    .setTextColor(R.id.tv_info, ContextCompat.getColor(getContext(), R.color.c_fe6063))
                    .setGone(R.id.group_qa_status, item.getState() != 1);
            setRedDotNoNum((TextView) helper.getView(R.id.tv_red_dot), item.getUnReadCount());
        } else {
            helper.setText(R.id.tv_info, item.getContent())
                    .setTextColor(R.id.tv_info, ContextCompat.getColor(getContext(), R.color.c_999999))
                    .setGone(R.id.group_qa_status, true);
            // Help and group channels only show a dot, others show the unread count
            if (item.getType() != IMChannel.TYPE_HELP && item.getType() != IMChannel.TYPE_GROUP) {
                setRedDot((TextView) helper.getView(R.id.tv_red_dot), item.getUnReadCount());
            } else {
                setRedDotNoNum((TextView) helper.getView(R.id.tv_red_dot), item.getUnReadCount());
            }
        }
    }
    
    /**
     * 刷新页面
     */
    public final void refresh() {
        List<IMChannel> channelList = IMChannelHelper.INSTANCE.getChannelList();
        replaceData(channelList);
    }
    
    private final void setRedDot(android.widget.TextView tvRedDot, int num) {
        if (num <= 0) {
            tvRedDot.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = tvRedDot.getLayoutParams();
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = (int) DensityUtils.dp2px(16.0F);
                params.matchConstraintMinWidth = (int) DensityUtils.dp2px(16.0F);
            }
            tvRedDot.setVisibility(View.VISIBLE);
            tvRedDot.setText(num < 100 ? String.valueOf(num) : "99+");
        }
    }
    
    private final java.lang.String formatTime(long time) {
        if (time <= 0L) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - time;
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        long yesterdayMillis = yesterday.getTimeInMillis();
        String result;
        if (DateTimeUtils.isSameDay(now, time)) {
            if (diff <= 300000) {
                result = "\u521a\u521a";
            } else if (diff <= 3600000) {
                result = diff / 1000 / 60 + "\u5206\u949f\u524d";
            } else {
                result = DateTimeUtils.DATE_FORMAT_HM.format(time);
            }
        } else if (DateTimeUtils.isSameDay(yesterdayMillis, time)) {
            result = "\u6628\u5929" + DateTimeUtils.DATE_FORMAT_HM.format(time);
        } else if (DateTimeUtils.isSameYear(now, time)) {
            result = DateTimeUtils.DATE_FORMAT_MD_CH2.format(time);
        } else {
            result = DateTimeUtils.DATE_FORMAT_YMD_CH2.format(time);
        }
        return result;
    }
}
