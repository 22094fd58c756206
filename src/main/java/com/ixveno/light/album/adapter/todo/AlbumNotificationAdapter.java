/*
 * Binds each to-do notice's title, content and time as the server sends them; the adapter keeps no
 * state.
 */
package com.ixveno.light.album.adapter.todo;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.album.bean.todo.AlbumNotificationBean;
import com.ixveno.lightlibrary.base.BaseAdapter;

/**
 * Notices on the album to-do page.
 */
public class AlbumNotificationAdapter extends BaseAdapter<AlbumNotificationBean.AlbumNotificationBO, BaseViewHolder> {

    public AlbumNotificationAdapter() {
        super(R.layout.item_album_notification, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumNotificationBean.AlbumNotificationBO item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time());
    }
}
