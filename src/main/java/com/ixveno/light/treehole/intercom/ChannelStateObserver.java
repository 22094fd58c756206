/*
 * Turns string states from the observed data into view changes on the channel activity; null and
 * unrecognised strings are ignored. The refresh spinner is set only when its current state differs
 * from the wanted one. notNet replaces the content with the no-network view only while the
 * activity's isFirst flag is still set. showLoading always undoes that swap. showLoading1 shows
 * the card loading for the activity's current searchType.
 */
package com.ixveno.light.treehole.intercom;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

final class ChannelStateObserver<T> implements Observer<String> {
    final IntercomChannelActivity activity;

    ChannelStateObserver(IntercomChannelActivity intercomChannelActivity) {
        this.activity = intercomChannelActivity;
    }

    @Override
    public final void onChanged(String state) {
        if (state != null) {
            switch (state) {
                // notNet stops a running refresh and always shows the no-network toast, whether or
                // not the content is swapped.
                case "notNet": {
                    AutoSwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.srf_intercom_channel);
                    Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "srf_intercom_channel");
                    if (autoSwipeRefreshLayout.isRefreshing()) {
                        AutoSwipeRefreshLayout autoSwipeRefreshLayout2 = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.srf_intercom_channel);
                        Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout2, "srf_intercom_channel");
                        autoSwipeRefreshLayout2.setRefreshing(false);
                    }
                    this.activity.showToast(R.string.tips_not_net, false);
                    // isFirst is cleared by ChannelListObserver on its first delivery. After that,
                    // a lost network leaves the existing list on screen and only the toast
                    // appears.
                    if (this.activity.isFirst) {
                        View notNetView = this.activity._$_findCachedViewById(ViewIds.not_net);
                        Intrinsics.checkExpressionValueIsNotNull(notNetView, "not_net");
                        notNetView.setVisibility(View.VISIBLE);
                        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity._$_findCachedViewById(ViewIds.srf_content);
                        Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "srf_content");
                        constraintLayout.setVisibility(View.GONE);
                    }
                    break;
                }
                // dismissLoading delegates to the activity, as ChannelRoomObserver does on a
                // failed lookup.
                case "dismissLoading":
                    this.activity.dismissLoading();
                    break;
                // hideLoading only stops the spinner; the no-network and content views keep their
                // current visibility.
                case "hideLoading": {
                    AutoSwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.srf_intercom_channel);
                    Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "srf_intercom_channel");
                    if (autoSwipeRefreshLayout.isRefreshing()) {
                        AutoSwipeRefreshLayout autoSwipeRefreshLayout2 = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.srf_intercom_channel);
                        Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout2, "srf_intercom_channel");
                        autoSwipeRefreshLayout2.setRefreshing(false);
                    }
                    break;
                }
                // showLoading starts the spinner only if it is not already refreshing.
                case "showLoading": {
                    AutoSwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.srf_intercom_channel);
                    Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "srf_intercom_channel");
                    if (!autoSwipeRefreshLayout.isRefreshing()) {
                        AutoSwipeRefreshLayout autoSwipeRefreshLayout2 = (AutoSwipeRefreshLayout) this.activity._$_findCachedViewById(ViewIds.srf_intercom_channel);
                        Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout2, "srf_intercom_channel");
                        autoSwipeRefreshLayout2.setRefreshing(true);
                    }
                    // Unlike notNet, this swap back is not tied to isFirst, so any showLoading
                    // restores the content view.
                    View notNetView = this.activity._$_findCachedViewById(ViewIds.not_net);
                    Intrinsics.checkExpressionValueIsNotNull(notNetView, "not_net");
                    notNetView.setVisibility(View.GONE);
                    ConstraintLayout constraintLayout = (ConstraintLayout) this.activity._$_findCachedViewById(ViewIds.srf_content);
                    Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "srf_content");
                    constraintLayout.setVisibility(View.VISIBLE);
                    break;
                }
                // showLoading1 reads searchType at delivery time, so the value set before the
                // search started decides which card loading appears.
                case "showLoading1": {
                    IntercomChannelActivity intercomChannelActivity = this.activity;
                    intercomChannelActivity.showCardLoading(intercomChannelActivity.searchType);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
