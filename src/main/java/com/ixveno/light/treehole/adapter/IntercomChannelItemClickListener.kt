/*
 * Handles a tap on a channel list item by opening IntercomActivity with that channel's channelNo,
 * with repeated taps filtered by the DebouncedClickListener base class. The tap is ignored while
 * MainApplication reports a live room or timing. It is also ignored when IntercomService returns
 * false for this channel's id, which it does before leaving any current connection.
 */
package com.ixveno.light.treehole.adapter

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixveno.light.MainApplication
import com.ixveno.light.bean.IntercomChannelListBean
import com.ixveno.light.treehole.intercom.IntercomActivity
import com.ixveno.light.treehole.service.IntercomService
import com.ixveno.lightlibrary.base.BaseActivity
import com.ixveno.lightlibrary.widget.DebouncedClickListener

class IntercomChannelItemClickListener(
    private val channel: IntercomChannelListBean.ChannelBean,
    private val adapter: IntercomListAdapter,
    private val holder: BaseViewHolder,
    private val channelItem: IntercomChannelListBean.ChannelBean
) : DebouncedClickListener() {

    override fun onNoDoubleClick(view: View) {

        if (MainApplication.isLiveRoomOrTiming()) {
            return
        }
        // The service check uses the channel's numeric id as a string, while the intent below
        // carries channelNo.
        if (!IntercomService.unConnectBeforeEnterNotSameChannel(adapter.context as BaseActivity, channel.id.toString())){
            return
        }
        val intent = Intent(adapter.context, IntercomActivity::class.java)
        intent.putExtra("channelNo", channel.channelNo)
        adapter.context.startActivity(intent)
    }
}
