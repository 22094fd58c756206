/*
 * Lists the owner's rooms as cards with a cover, a title and an open/closed label, and marks one
 * card as selected.
 */
package com.ixveno.light.qa.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.qa.bean.RoomInfo;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * My Q&A rooms as a row of cards; the selected room is marked, a closed room (state 2) says so.
 */
public class QaRoomAdapter extends BaseAdapter<RoomInfo, BaseViewHolder> {
    /**
     * -1 matches no position, so no card is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public QaRoomAdapter() {
        super(R.layout.item_qa_room, null);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old card loses its mark and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, RoomInfo item) {
        ImageLoadUtils.loadImageView(getContext(), item.getCover().getUrl(), (ImageView) holder.getView(R.id.iv_cover));
        holder.setText(R.id.tv_title, item.getTitle());
        // Any state other than 2 shows as in progress, including the default 0.
        holder.setText(R.id.tv_state, item.getState() == 2 ? "已关闭" : "进行中");
        // Compares the item's current position in the data with the stored one.
        holder.itemView.setSelected(getItemPosition(item) == selectedPosition);
    }
}
