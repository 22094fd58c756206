/*
 * Updates the channel activity each time a new channel-list result arrives. A null result is
 * treated as a network failure: it shows an error toast and the empty label. A non-null result
 * shows the empty label only for a missing or empty list, and gives the circle view at most the
 * first fifteen channels. The activity's isFirst flag is cleared on every delivery.
 * ChannelStateObserver reads that flag to decide whether a no-network state may replace the
 * content.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.IntercomChannelsBean;
import com.ixveno.light.treehole.widget.FMCircleView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class ChannelListObserver<T> implements Observer<IntercomChannelsBean> {
    final IntercomChannelActivity activity;

    ChannelListObserver(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onChanged(IntercomChannelsBean intercomChannelsBean) {
        // This runs before the null check, so even a failed load ends the first-load phase.
        this.activity.isFirst = false;
        if (intercomChannelsBean != null) {
            IntercomChannelsBean.DataBean data = intercomChannelsBean.getData();
            List<IntercomChannelsBean.DataBean.ChannelListBean> channelList;
            int size;
            if (data == null || (channelList = data.getChannelList()) == null) {
                size = 0;
            } else {
                size = channelList.size();
            }
            TextView emptyView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_empty_fm);
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "tv_empty_fm");
            // The empty label shows only for a missing or empty list.
            emptyView.setVisibility(size > 0 ? View.GONE : View.VISIBLE);
            // at most 15 channels are shown on the circle
            int count = 15;
            // count is the list size capped at 15. A list of 20 keeps the preset 15, a list of 7
            // gives 7, and a missing list gives 0.
            if (size <= 15) {
                IntercomChannelsBean.DataBean currentData = intercomChannelsBean.getData();
                List<IntercomChannelsBean.DataBean.ChannelListBean> currentList;
                if (currentData == null || (currentList = currentData.getChannelList()) == null) {
                    count = 0;
                } else {
                    count = currentList.size();
                }
            }
            FMCircleView fMCircleView = (FMCircleView) this.activity._$_findCachedViewById(ViewIds.fm_circle);
            IntercomChannelsBean.DataBean listData = intercomChannelsBean.getData();
            List<IntercomChannelsBean.DataBean.ChannelListBean> fullList;
            List<IntercomChannelsBean.DataBean.ChannelListBean> shownList;
            // subList returns a view of the bean's own list, not a copy. Because count never
            // exceeds the list size, the range stays valid. A missing list passes null to
            // addFmList.
            if (listData != null && (fullList = listData.getChannelList()) != null) {
                shownList = fullList.subList(0, count);
            } else {
                shownList = null;
            }
            fMCircleView.addFmList(shownList);
            return;
        }
        // Only reached for a null bean.
        this.activity.showToast(R.string.net_error, false);
        TextView emptyView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_empty_fm);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "tv_empty_fm");
        emptyView.setVisibility(View.VISIBLE);
    }
}
