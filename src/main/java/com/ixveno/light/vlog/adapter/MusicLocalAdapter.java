/*
 * Shows each song found on the device as a row with its title and a line made of the artist, when
 * there is one, and the length.
 */
package com.ixveno.light.vlog.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.dataInfo.MusicClip;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.DateTimeUtils;

/**
 * The music on the phone: title, artist and length.
 */
public final class MusicLocalAdapter extends BaseAdapter<MusicClip, BaseViewHolder> {
    public MusicLocalAdapter() {
        super(R.layout.item_music_local, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MusicClip item) {
        helper.setText(R.id.tv_name, item.getTitle());
        // With no artist the line is only the length, such as "3:20s"; otherwise it reads "Artist
        // · 3:20s". The duration is formatted as microseconds.
        helper.setText(R.id.tv_desc, (item.getArtist() == null ? "" : item.getArtist() + " · ")
                + DateTimeUtils.formatMicrosecond(item.getDuration()) + "s");
    }
}
