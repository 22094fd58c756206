/*
 * Lists local media folders and files in one Object list: convert branches on AlbumBO for folders
 * and treats every other item as MediaData. checkPosition indexes into the current data, check
 * stores it and redraws all rows, and getCheckItem reads it back, so at most one file row shows a
 * tick.
 */
package com.ixveno.light.album.adapter.todo;

import android.text.format.DateUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.light.vlog.mediaalbum.bean.AlbumBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * Local media folders (AlbumBO) and audio (type 2) or video (type 3) files (MediaData); at most
 * one file is checked.
 */
public class FileDirectoryAdapter extends BaseAdapter<Object, BaseViewHolder> {
    /**
     * 2 shows a fixed audio icon; other values load a thumbnail from the item's path.
     */
    private final int mediaType;
    /**
     * Index into getData(), or null when nothing is checked.
     */
    private Integer checkPosition;

    public FileDirectoryAdapter(int mediaType) {
        super(R.layout.item_album_file, null);
        this.mediaType = mediaType;
    }

    /**
     * Checks the file at position, or clears the check when position is null.
     */
    public void check(Integer position) {
        checkPosition = position;
        // A full redraw is needed so the previously ticked row is unticked too.
        notifyDataSetChanged();
    }

    public MediaData getCheckItem() {
        // Guards a position left over after the list shrank; a folder at that position also yields
        // null.
        if (checkPosition == null || checkPosition >= getData().size()) {
            return null;
        }
        Object item = getData().get(checkPosition);
        return item instanceof MediaData ? (MediaData) item : null;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        if (item instanceof AlbumBO) {
            AlbumBO dir = (AlbumBO) item;
            showIcon(icon, dir.getPath());
            helper.setText(R.id.tv_name, dir.getDisplayName())
                    .setText(R.id.tv_info, dir.getCount() + "个文件")
                    .setGone(R.id.cb_check, true);
        } else {
            // Items must be AlbumBO or MediaData; any other type fails this cast.
            MediaData media = (MediaData) item;
            showIcon(icon, media.getPath());
            // The row's index in the data is compared with checkPosition; == between Integer and
            // int unboxes, so it compares values.
            int position = getItemPosition(item);
            helper.setText(R.id.tv_name, media.getDisplayName())
                    .setText(R.id.tv_info, DateUtils.formatElapsedTime(media.getDuration() / 1000))
                    .setGone(R.id.cb_check, false);
            ((CheckBox) helper.getView(R.id.cb_check)).setChecked(checkPosition != null && checkPosition == position);
        }
    }

    private void showIcon(ImageView icon, String path) {
        if (mediaType == 2) {
            icon.setImageResource(R.drawable.album_file_audio);
        } else {
            ImageLoadUtils.loadImageView(getContext(), path, icon);
        }
    }
}
