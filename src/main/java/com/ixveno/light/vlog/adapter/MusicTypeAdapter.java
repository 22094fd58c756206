/*
 * Lists the music types of the online library, writing each type's name into one item_music_type
 * row.
 */
package com.ixveno.light.vlog.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.dataInfo.MusicNetData;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * The music types of the online library, one row each.
 */
public final class MusicTypeAdapter extends BaseAdapter<MusicNetData.MusicType, BaseViewHolder> {
    public MusicTypeAdapter() {
        // Starts empty; the types are supplied later as the adapter's data.
        super(R.layout.item_music_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicNetData.MusicType item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
