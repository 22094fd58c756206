/*
 * Binds share targets to a BaseQuickAdapter list using adapter_live_room_share_item rows. Each row
 * shows only the item's image resource in share_img_iv.
 */
package com.ixveno.light.studyroom.activity;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.ShareBo;

import java.util.List;

public class LiveRoomShareAdapter extends BaseQuickAdapter<ShareBo, BaseViewHolder> {

    public LiveRoomShareAdapter(@Nullable List<ShareBo> data) {
        super(R.layout.adapter_live_room_share_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBo item) {

        String name = item.getName();
        int pic = item.getResourceID();
        ImageView mImageView = helper.getView(R.id.share_img_iv);
        // getResourceID is passed straight to setImageResource, so it must be a drawable resource
        // id.
        mImageView.setImageResource(pic);
    }
}
