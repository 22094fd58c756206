/*
 * Binds each sponsored room to a list row. It loads the cover through OssImageUtils.getWebp, shows
 * the name, and shows the start time with the length in whole hours.
 */
package com.ixveno.light.activity.studyRoom;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.bean.RoomInfoBO;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * The user's study rooms sponsored before: cover, name, opening time and length.
 */
public final class SupportedRoomInfoAdapter extends BaseAdapter<RoomInfoBO, BaseViewHolder> {

    public SupportedRoomInfoAdapter() {
        // The adapter starts with no data; items are supplied later.
        super(R.layout.study_room_supported_item, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomInfoBO room) {
        // A room without a cover skips the image load.
        if (room.getCover() != null) {
            ImageLoadUtils.loadImageView(getContext(), OssImageUtils.getWebp(room.getCover().getUrl()), holder.getView(R.id.iv_cover));
        }
        // The second line joins start_time and whole hours. For example, duration 9000 gives "… ·
        // 2小时", because integer division drops the remaining half hour.
        holder.setText(R.id.tv_room_name, room.getName());
        // Durations are in seconds.
        holder.setText(R.id.tv_open_time, room.getStart_time() + " · " + room.getDuration() / 3600 + "小时");
    }
}
