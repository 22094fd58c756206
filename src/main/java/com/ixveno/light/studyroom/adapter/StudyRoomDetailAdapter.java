package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.StudyRoomDetailsBean;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.util.TimeUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;

import java.util.List;

/**
 * The seats of a study room. A taken seat shows its user and how long they have studied up to
 * requestTime; an empty seat shows that it is free.
 */
public final class StudyRoomDetailAdapter extends BaseAdapter<StudyRoomDetailsBean.SeatListBean, BaseViewHolder> {

    /**
     * When the shown seats were requested (ms); the study time of each seat is counted up to it.
     */
    public long requestTime;

    public StudyRoomDetailAdapter() {
        this(R.layout.item_study_room_detail, null);
    }

    public StudyRoomDetailAdapter(int layoutResId, List<StudyRoomDetailsBean.SeatListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyRoomDetailsBean.SeatListBean seat) {
        holder.setText(R.id.tv_seat_no, seat.getSn() + "号");
        boolean taken = seat.getUserId() > 0;
        holder.getView(R.id.iv_avatar).setVisibility(taken ? View.VISIBLE : View.INVISIBLE);
        if (taken) {
            ImageLoadUtils.loadCircleAvatarImageView(getContext(), seat.getAvatar(), holder.getView(R.id.iv_avatar));
            holder.setText(R.id.tv_name, seat.getNickname());
            holder.setText(R.id.tv_study_time, TimeUtils.formatDuration(requestTime - seat.getEnterTime(), true));
        } else {
            holder.setText(R.id.tv_name, "空位");
            holder.setText(R.id.tv_study_time, "");
        }
    }
}
