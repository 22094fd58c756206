/*
 * Binds an audio album's episodes with title and duration under the shared header, with no cover.
 * The bought state is set separately from the data through isBuy.
 */
package com.ixveno.light.album.adapter;

import android.content.Context;
import android.text.format.DateUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.AlbumCourseBO;

import java.util.List;

/**
 * Episodes of an audio album. Read episodes are greyed; all carry a lock until the album is
 * bought.
 */
public class MusicAlbumAdapter extends AlbumHeadAdapter<AlbumCourseBO, BaseViewHolder> {
    private boolean isBuy;

    public MusicAlbumAdapter(Context context, List<AlbumCourseBO> data) {
        super(context, R.layout.item_album_course, data);
    }

    /**
     * Does not refresh the list; rows already shown keep their lock until they are bound again.
     */
    public void isBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumCourseBO item) {
        // isRead 1 greys the title, any other value keeps it dark; the cover is always hidden for
        // audio.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, DateUtils.formatElapsedTime(item.getDurationTime()))
                .setTextColorRes(R.id.tv_title, item.getIsRead() == 1 ? R.color.c_999999 : R.color.c_333333)
                .setGone(R.id.iv_cover, true)
                .setGone(R.id.iv_lock, isBuy);
    }
}
