/*
 * Handles the channel-list response for IntercomListActivity: success replaces the adapter data
 * and adds a header, failure shows the error text, and either way the pull-to-refresh spinner is
 * stopped.
 */
package com.ixveno.light.treehole.intercom

import android.view.LayoutInflater
import android.widget.ImageView
import com.ixveno.light.R
import com.ixveno.light.bean.IntercomChannelListBean
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout

internal class IntercomChannelListCallback(
    @JvmField val activity: IntercomListActivity
) : (IntercomChannelListBean) -> Unit {
    override fun invoke(it: IntercomChannelListBean) {
        if (it.isResult) {
            activity.mAdapter.setNewData(it.channel)
            // Adds the header only while none exists, so repeated refreshes do not stack headers;
            // its image click handler receives this callback and the current bean.
            if (activity.mAdapter.headerLayoutCount <= 0) {
                val header = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_intercom_header, null)
                header.findViewById<ImageView>(R.id.iv_bg)
                    .setOnClickListener(EmptyRoomClickListener(this, it))
                activity.mAdapter.addHeaderView(header)
            }
        } else {
            activity.showToast(it.errorMsg, false)
        }
        activity.findViewById<AutoSwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
    }
}
