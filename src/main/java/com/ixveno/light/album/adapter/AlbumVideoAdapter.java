/*
 * Binds a video album's episodes with cover, title and duration under the shared header. setData
 * stores the bought state before handing over the list, so the refresh shows the right locks.
 */
package com.ixveno.light.album.adapter;

import android.text.format.DateUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.activity.AlbumVideoActivity;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * Episodes of a video album, locked until the album is bought.
 */
public class AlbumVideoAdapter extends AlbumHeadAdapter<AlbumCourseBO, BaseViewHolder> {
    private boolean isBuy;

    public AlbumVideoAdapter(AlbumVideoActivity activity) {
        super(activity, R.layout.item_album_course, null);
    }

    public void setData(List<AlbumCourseBO> data, boolean isBuy) {
        this.isBuy = isBuy;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumCourseBO item) {
        ImageLoadUtils.loadImageView(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.iv_cover));
        // Duration is in seconds for formatElapsedTime, e.g. 125 becomes "02:05"; the lock is
        // hidden once bought.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.formatElapsedTime(item.getDurationTime()))
                .setGone(R.id.iv_lock, isBuy);
    }
}
