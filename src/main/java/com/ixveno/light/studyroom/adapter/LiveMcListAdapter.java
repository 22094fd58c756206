/*
 * Binds RoomUseBO items into layout_live_room_item rows of avatar, name and label. An item with id
 * 0 is a placeholder that shows a fixed icon and a prompt chosen by the liveStatus given at
 * construction. Other items show their display name and avatar.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.studyroom.bean.RoomUserBean;
import com.ixveno.lightlibrary.util.MemoNameUtils;
import com.ixveno.lightlibrary.util.ScreenUtils;
import com.ixveno.lightlibrary.utils.glide.ImageLoadUtils;
import com.ixveno.lightlibrary.widget.CircleImageView;

import java.util.List;

public class LiveMcListAdapter extends BaseQuickAdapter<RoomUserBean.RoomUseBO, BaseViewHolder> implements LoadMoreModule, UpFetchModule {

    /**
     * Fixed for the adapter's lifetime, since the class has no setter.
     */
    private int liveStatus;

    public LiveMcListAdapter(@Nullable List<RoomUserBean.RoomUseBO> data,int liveStatus) {
        super(R.layout.layout_live_room_item, data);
        this.liveStatus = liveStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomUserBean.RoomUseBO item) {
        View iv_label = helper.getView(R.id.iv_label);
        CircleImageView iv_avater = helper.getView(R.id.iv_avater);
        TextView tv_name = helper.getView(R.id.tv_name);

        if(item.getId() == 0) {
            // Status 1 or 2 shows the waiting prompt. Any other value, 0 included, shows the enter
            // prompt.
            if(liveStatus ==  1 || liveStatus == 2) {
                tv_name.setText(R.string.str_live_room_wait);
            }else {
                tv_name.setText(R.string.str_live_room_enter);
            }
            iv_avater.setImageResource(R.drawable.icon_request_mc);
        }else {
            // Concatenating with "" turns any result into a String, and a null result becomes the
            // text "null".
            tv_name.setText(""+ MemoNameUtils.getName(item.getNickname(), item.getId()));
            ImageLoadUtils.loadImageView(getContext(), item.getAvatar(), iv_avater,
                    ScreenUtils.dip2px(getContext(), 40f), ScreenUtils.dip2px(getContext(), 40f));
        }

        // Set both ways because holders are recycled. Only userType 1 shows the label.
        if(item.getUserType() == 1) {
            iv_label.setVisibility(View.VISIBLE);
        }else {
            iv_label.setVisibility(View.GONE);
        }
    }

}
