/*
 * Binds each room to a cell, filling the avatar, nickname and category from the room's answerer. A
 * tap goes to an AnsweringRoomClickListener that holds this adapter and the room. The activity is
 * kept for image loading and is returned by getActivity.
 */
package com.ixveno.light.qa.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.qa.activity.AnsweringRoomListActivity;
import com.ixveno.light.search.bean.AnsweringRoomListBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

/**
 * Answering rooms in a two-column grid, each showing its answerer; a tap enters the room.
 */
public class AnsweringRoomListAdapter extends BaseAdapter<AnsweringRoomListBean.AnsweringRoomBO, BaseViewHolder> {
    private final AnsweringRoomListActivity activity;

    public AnsweringRoomListAdapter(AnsweringRoomListActivity activity) {
        // null data starts the list empty.
        super(R.layout.item_answering_room_list, null);
        this.activity = activity;
    }

    public AnsweringRoomListActivity getActivity() {
        return activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, AnsweringRoomListBean.AnsweringRoomBO item) {
        StudyDiaryUserBO spUser = item.getSpUser();
        // Without an answerer, only the click listener is bound.
        if (spUser != null) {
            ImageLoadUtils.loadCircleAvatarImageView(activity, spUser.avatar, (ImageView) holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_name, spUser.nickname);
            holder.setText(R.id.tv_desc, spUser.categoryAlias);
        }
        // A new listener is set on every bind, so it always carries the item now shown.
        holder.itemView.setOnClickListener(new AnsweringRoomClickListener(this, item));
    }
}
