/*
 * Sends taps inside a list row to the adapter. It finds the row's data position from the view's
 * holder and may mark that position as the video to start. Then it hands the tap to the item
 * handler or the child handler.
 */
package com.ixveno.light.adapter.diary;

import android.view.View;

import cn.jzvd.Jzvd;

import com.ixveno.light.R;
import com.ixveno.light.adapter.BaseViewHolder;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

/**
 * description: 动态列表 item click
 *
 */
class DiaryItemClickListener extends NoDoubleClickListener {

    final CommonAdapter adapter;

    DiaryItemClickListener(CommonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View view) {
        Object tag = view.getTag(R.id.viewHolder);
        if(tag != null && tag instanceof BaseViewHolder){
            // Layout position counts header rows, so subtracting them gives the data index; one
            // header and layout position 3 give item 2.
            int pos = ((BaseViewHolder) tag).getLayoutPosition() - adapter.getHeaderLayoutCount();
            Object item = adapter.getItem(pos);
            // Adding the header count back turns the data index into the layout position that the
            // view lookup expects.
            Jzvd player = (Jzvd) adapter.getViewByPosition(pos + adapter.getHeaderLayoutCount(), R.id.normal_video_player);
            // The position is stored only when the row has a player and the network is up, and
            // either Wi-Fi is on or the library's Wi-Fi tip flag is set.
            if(player != null && cn.jzvd.PlayerUtils.isNetworkAvailable(adapter.getContext())
                    && (cn.jzvd.JZUtils.isWifiConnected(adapter.getContext()) || Jzvd.WIFI_TIP_DIALOG_SHOWED)){
                adapter.startVideoPosition = pos;
            }
            if(view.getId() == R.id.root_view){
                adapter.handleItemClick(view, pos, item);
            }else {
                adapter.handleChildClick(view, pos, item);
            }
        }
    }


}
