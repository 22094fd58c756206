/*
 * Binds each episode of one of my albums with cover, title, a time text and an audit label. Rows
 * depend only on the item, so this adapter keeps no state of its own.
 */
package com.ixveno.light.album.adapter.todo;

import android.text.format.DateUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * Episodes of one of my albums, each with its audit state and an action button.
 */
public class AlbumDetailAdapter extends BaseAdapter<AlbumCourseBO, BaseViewHolder> {

    public AlbumDetailAdapter() {
        super(R.layout.item_album_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumCourseBO item) {
        ImageLoadUtils.loadImageView(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.iv_cover));
        // Type 1 shows the creation time; other types show the duration in seconds, e.g. 3725
        // becomes "1:02:05".
        String time = item.getType() == 1 ? item.getCreateTime() : DateUtils.formatElapsedTime(item.getDurationTime());
        // 0 shows 审核中 and 2 shows 未通过; any other state leaves the label blank.
        String state = item.getState() == 0 ? "审核中" : item.getState() == 2 ? "未通过" : "";
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, time)
                .setText(R.id.tv_state, state);
    }
}
