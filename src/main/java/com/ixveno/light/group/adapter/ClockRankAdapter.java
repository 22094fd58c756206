/*
 * Renders leaderboard rows. Each row shows a rank number, a styled day count, the user's avatar
 * and resolved name, and a divider line. The adapter implements the load-more and up-fetch
 * modules, so pages can be added at either end of the list. The divider is hidden only on the row
 * bound at the last data index.
 */
package com.ixveno.light.group.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.group.RankListBO;
import com.ixveno.lightlibrary.bean.user.CommonUserBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.TypefaceCache;

import java.util.ArrayList;

/**
 * 排行榜adapter
 */
public class ClockRankAdapter extends BaseQuickAdapter<RankListBO, BaseViewHolder> implements LoadMoreModule , UpFetchModule {

    Activity activity;

    public ClockRankAdapter(Activity activity, ArrayList<RankListBO> data){
        super(R.layout.item_clock_fragmnet_detail,data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, RankListBO item) {
        // The displayed rank is the adapter position plus 3, so position 0 shows "3". The int sum
        // is done before the "" concatenation turns it into a String.
        int position = holder.getAdapterPosition();
        ImageView iv = holder.getView(R.id.iv);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_ranking = holder.getView(R.id.tv_ranking);
        TextView tvDay = holder.getView(R.id.tv_day);
        View bottom_line = holder.getView(R.id.bottom_line);
        tv_ranking.setVisibility(View.VISIBLE);
        tv_ranking.setText(position + 3 + "");
        // The last-days count is formatted into the clock_total_adapter_days string resource
        // before spans are applied.
        String result = String.format(activity.getResources().getString(R.string.clock_total_adapter_days), String.valueOf(item.getLastDays()));
        SpannableStringBuilder ssb = new SpannableStringBuilder(result);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(27, true);
        ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.parseColor("#333333"));
        // Both spans cover index 3 up to, but not including, the last character. The first three
        // characters and the final one keep the view's default style. A formatted string shorter
        // than four characters makes setSpan throw. The size is 27 in dip units, because the
        // second argument is true.
        ssb.setSpan(ass, 3,result.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(fcsRed, 3, result.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDay.setText(ssb);

        // The font is fetched by asset file name through TypefaceCache, then applied to the whole
        // day text.
        Typeface typeface = TypefaceCache.getTypeface("DINCondensedC-2.ttf", activity);
        tvDay.setTypeface(typeface);

        CommonUserBO friendUserInfo = item.getUserInfo();
        // With null user info, the avatar and name are not reset, so a recycled row keeps whatever
        // it showed last.
        if (null != friendUserInfo) {
            // The small-avatar resize suffix from OssImageUtils is appended to the avatar URL
            // before loading.
            ImageLoadUtils.loadCircleAvatarImageView(activity, friendUserInfo.getAvatar() + OssImageUtils.getSmallUserAvatarResizeStyle(), iv);
            tv_name.setText(MemoNameUtils.getName(friendUserInfo.getNickname(),friendUserInfo.getId()));
        }


        iv.setOnClickListener(new ClockRankMemberClickListener(this,item));

        // Layout position is compared with the last data index. Only the final row hides its
        // divider, and every other row shows it again, which matters for recycled views.
        if(getData().size()-1 == holder.getLayoutPosition()){
            bottom_line.setVisibility(View.GONE);
        }else{
            bottom_line.setVisibility(View.VISIBLE);
        }
    }
}
