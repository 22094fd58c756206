/*
 * Shows each recorded segment as a row with its first-frame image, loaded from the segment's image
 * path, and its length in seconds; the segment list is handed in when the adapter is built.
 */
package com.ixveno.light.vlog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.db.entity.VideoDKInfo;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * The segments recorded so far (分段): first frame and length of each.
 */
public final class FenDuanAdapter extends BaseAdapter<VideoDKInfo, BaseViewHolder> {
    public FenDuanAdapter(List<VideoDKInfo> segments) {
        super(R.layout.item_fen_duan, segments);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDKInfo item) {
        ImageLoadUtils.loadImageView(getContext(), item.getImagePath(), (ImageView) helper.getView(R.id.iv_cover));
        // The duration is formatted as milliseconds, unlike the local-music and video adapters,
        // which format microseconds; the "s" unit is appended after formatting.
        helper.setText(R.id.tv_desc, DateTimeUtils.formatMillisecond(item.getDuration()) + "s");
    }
}
