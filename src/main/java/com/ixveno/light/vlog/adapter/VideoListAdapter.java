/*
 * Lists the videos of a folder with a thumbnail, name and length, and puts a VideoListPickListener
 * on each row's "use" button that is built from this adapter and the row's item.
 */
package com.ixveno.light.vlog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.DateTimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The videos of a folder; "use" takes the video's sound as the vlog music.
 */
public final class VideoListAdapter extends BaseAdapter<MediaData, BaseViewHolder> {
    public VideoListAdapter() {
        super(R.layout.item_video_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaData item) {
        ImageLoadUtils.loadImageView(getContext(), item.getThumbPath(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getDisplayName());
        // The duration is in milliseconds and is scaled to microseconds before formatting; for
        // example 3500 ms becomes 3,500,000 µs.
        helper.setText(R.id.tv_desc, DateTimeUtils.formatMicrosecond(item.getDuration() * 1000) + "s");
        // A new listener is set on every bind so a recycled row always refers to the video it now
        // shows.
        helper.getView(R.id.tv_use).setOnClickListener(new VideoListPickListener(this, item));
    }
}
