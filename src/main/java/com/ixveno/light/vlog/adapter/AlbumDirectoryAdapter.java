/*
 * Binds each album folder to one item_album_directory row: the cover is loaded from the album's
 * path into iv_cover, then the display name and the count go into the two text views.
 */
package com.ixveno.light.vlog.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The folders holding videos: cover, name and how many videos.
 */
public final class AlbumDirectoryAdapter extends BaseAdapter<AlbumBO, BaseViewHolder> {
    public AlbumDirectoryAdapter() {
        // No initial list is passed, so rows appear only once data is handed to the adapter later.
        super(R.layout.item_album_directory, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBO item) {
        ImageLoadUtils.loadImageView(getContext(), item.getPath(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getDisplayName());
        helper.setText(R.id.tv_desc, item.getCount());
    }
}
