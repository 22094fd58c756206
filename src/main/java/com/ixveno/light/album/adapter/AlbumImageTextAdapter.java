/*
 * Binds an image-text album's articles with cover, title and creation time under the shared
 * header. setData stores the bought state before handing over the list, so every row rebinds with
 * the current lock.
 */
package com.ixveno.light.album.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.activity.AlbumImageTextActivity;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * Articles of an image-text album, locked until the album is bought.
 */
public class AlbumImageTextAdapter extends AlbumHeadAdapter<AlbumCourseBO, BaseViewHolder> {
    private boolean isBuy;

    public AlbumImageTextAdapter(AlbumImageTextActivity activity) {
        super(activity, R.layout.item_album_course, null);
    }

    public void setData(List<AlbumCourseBO> data, boolean isBuy) {
        // Set before setNewData so the refresh it triggers already uses the new state.
        this.isBuy = isBuy;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumCourseBO item) {
        ImageLoadUtils.loadImageView(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.iv_cover));
        // setGone with isBuy hides the lock once the album is bought and shows it otherwise.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreateTime())
                .setGone(R.id.iv_lock, isBuy);
    }
}
