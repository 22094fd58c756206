/*
 * List adapter for free live-stream records. Each row gets a cover image converted through
 * OssImageUtils.getWebp, the start time formatted as year-month-day hour:minute with a fixed
 * suffix, the title, and a status line that depends on the record's state.
 */
package com.ixveno.light.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.FreeLiveRecordBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.TimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

public final class FreeLiveAdapter extends BaseAdapter<FreeLiveRecordBean.FreeLiveRecordBO, BaseViewHolder> {

    public FreeLiveAdapter() {
        // Each row inflates the item_answer_history layout.
        super(R.layout.item_answer_history, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeLiveRecordBean.FreeLiveRecordBO item) {
        // For a null item the cover URL is null and the start time falls back to 0 for the cover,
        // time and title.
        ImageLoadUtils.loadImageView(getContext(), OssImageUtils.getWebp(item!=null?item.getCover():null), (ImageView) helper.getView(R.id.iv_cover));
        ((TextView) helper.getView(R.id.tv_start_time)).setText(TimeUtils.formatTime(item!=null?item.getStart_time():0, "yyyy-MM-dd HH:mm") + "举办");
        ((TextView) helper.getView(R.id.tv_title)).setText(item != null ? item.getTitle() : null);
        // State 0 shows the duration in grey and a visible viewer count. Any other state shows an
        // in-progress label in a different colour and removes the count view from the layout.
        if (item.getState() == 0) {
            ((TextView) helper.getView(R.id.tv_scale)).setTextColor(Color.parseColor("#666666"));
            ((TextView) helper.getView(R.id.tv_scale)).setText("直播时长" + TimeUtils.formatTime2(item.getDuration()));
            ((TextView) helper.getView(R.id.tv_cost)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_cost)).setText("观众:" + item.getLook_num() + "人");
        }else {
            ((TextView) helper.getView(R.id.tv_scale)).setTextColor(Color.parseColor("#5AC3BE"));
            ((TextView) helper.getView(R.id.tv_scale)).setText("·进行中");
            ((TextView) helper.getView(R.id.tv_cost)).setVisibility(View.GONE);
        }
    }

}
