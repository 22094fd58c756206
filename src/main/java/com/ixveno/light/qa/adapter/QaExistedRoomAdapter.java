/*
 * Shows rooms created earlier as item_qa_existed_room rows, each with a cover image, a title and a
 * label.
 */
package com.ixveno.light.qa.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.qa.bean.RoomInfo;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * Rooms created before, offered as templates for a new room.
 */
public class QaExistedRoomAdapter extends BaseAdapter<RoomInfo, BaseViewHolder> {

    public QaExistedRoomAdapter() {
        super(R.layout.item_qa_existed_room, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomInfo item) {
        ImageLoadUtils.loadImageView(getContext(), item.getCover().getUrl(), (ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getTitle());
        // Only the first category's name is shown. A null or empty category list leaves the label
        // blank instead of failing.
        holder.setText(R.id.tv_label, item.getCategory() != null && !item.getCategory().isEmpty()
                ? item.getCategory().get(0).getName() : "");
    }
}
