/*
 * Single-selection thumbnail list of MediaData. Each row shows the item's duration and the image
 * at its path, and the checked overlay is visible only on the row whose path equals the selected
 * item's path. checkData moves the selection and redraws both rows, finding them in the list
 * passed to setMediaList, so that list must be set before checkData is called.
 */
package com.ixveno.light.vlog.adapter;

import android.text.format.DateUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.vlog.data.MediaData;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

public final class VideoImageAdapter extends BaseAdapter<MediaData, BaseViewHolder> {

    private MediaData mMediaData;
    private List<? extends MediaData> mMediaList;

    public VideoImageAdapter() {
        super(R.layout.item_video_image, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaData item) {
        if (item == null) return;
        // Duration is in milliseconds, and dividing by 1000 gives seconds, so 75000 becomes
        // "01:15".
        String duration = DateUtils.formatElapsedTime(item.getDuration() / 1000);

        helper.setText(R.id.tv_time, duration);
        ImageLoadUtils.loadImageView(getContext(), item.getPath(), helper.<ImageView>getView(R.id.riv_icon));

        boolean checked = item.getPath().equals(mMediaData != null ? mMediaData.getPath() : null);

        helper.setGone(R.id.view_checked, !checked);

    }

    public final void checkData(MediaData mediaData) {
        MediaData curIcon = mMediaData;
        mMediaData = mediaData;
        // refresh both the previously selected and the newly selected item
        if (curIcon != null) refreshNotifyItemChanged(mMediaList.indexOf(curIcon));
        if (mMediaData != null) refreshNotifyItemChanged(mMediaList.indexOf(mMediaData));
    }

    public final void setMediaList(List<? extends MediaData> list) {
        mMediaList = list;
    }
}
