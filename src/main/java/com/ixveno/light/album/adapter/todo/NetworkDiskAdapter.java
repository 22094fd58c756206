/*
 * Lists netdisk folders and files from FileBO items told apart by type "folder". check stores a
 * position and redraws every row, and getCheckItem reads the item at that position back, so at
 * most one row shows a tick.
 */
package com.ixveno.light.album.adapter.todo;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.FileBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * Folders and audio (type 2) or video (type 3) files of my netdisk; at most one file is checked.
 */
public class NetworkDiskAdapter extends BaseAdapter<FileBO, BaseViewHolder> {
    /**
     * 2 shows the fixed audio icon for files; folders always load their small icon.
     */
    private final int mediaType;
    private Integer checkPosition;

    public NetworkDiskAdapter(int mediaType) {
        super(R.layout.item_album_file, null);
        this.mediaType = mediaType;
    }

    /**
     * Checks the file at position, or clears the check when position is null.
     */
    public void check(Integer position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    public FileBO getCheckItem() {
        // Returns whatever item sits at the checked position, or null when none is checked or the
        // position is past the end.
        return checkPosition != null && checkPosition < getData().size() ? getData().get(checkPosition) : null;
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBO item) {
        boolean folder = "folder".equals(item.getType());
        ImageView icon = helper.getView(R.id.iv_icon);
        // Audio files get the fixed icon; folders load the small folder icon and other files their
        // cover.
        if (!folder && mediaType == 2) {
            icon.setImageResource(R.drawable.album_file_audio);
        } else {
            ImageLoadUtils.loadImageView(getContext(), folder ? item.getSmallIconFile() : item.getCoverUrl(), icon);
        }
        int position = getItemPosition(item);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_info, folder ? item.getFileNum() + "个文件" : String.format("%.1fM", item.getSize() / 1024 / 1024))
                .setGone(R.id.cb_check, folder);
        ((CheckBox) helper.getView(R.id.cb_check)).setChecked(checkPosition != null && checkPosition == position);
    }
}
