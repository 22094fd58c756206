/*
 * Binds my published albums with cover, type, title and an update count line. The adapter keeps no
 * state; each row depends only on its AlbumBO.
 */
package com.ixveno.light.album.adapter.todo;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * My published albums with how far each has been updated.
 */
public class AlbumMineAdapter extends BaseAdapter<AlbumBO, BaseViewHolder> {

    public AlbumMineAdapter() {
        super(R.layout.item_album_update, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBO item) {
        ImageLoadUtils.loadImageView(getContext(), item.getCoverUrl(), (ImageView) helper.getView(R.id.iv_icon));
        // E.g. has_update 3 and albumTotal 10 read "已更新3期/共10期".
        helper.setText(R.id.tv_type, item.getTypeStr())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_update_info, "已更新" + item.getHas_update() + "期/共" + item.getAlbumTotal() + "期");
    }
}
