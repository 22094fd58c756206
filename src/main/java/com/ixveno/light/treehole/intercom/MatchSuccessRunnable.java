/*
 * Main-thread step run after a channel match. It stops the loading text animation, shows a fixed
 * message in its place, disables the bottom controls and makes the cancel button unclickable.
 */
package com.ixveno.light.treehole.intercom;

import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.treehole.widget.LoadingTextView;

import kotlin.jvm.internal.Intrinsics;

final class MatchSuccessRunnable implements Runnable {
    final ChannelChangeObserver owner;

    @Override
    public final void run() {
        ((LoadingTextView) owner.activity._$_findCachedViewById(ViewIds.loading_text)).stopAnimation();
        ((LoadingTextView) owner.activity._$_findCachedViewById(ViewIds.loading_text)).setText("匹配成功！", true);
        // The activity is reached through the owning observer's activity field.
        owner.activity.enableBottomClick(false);
        ImageView iv_cancel_request = (ImageView) owner.activity._$_findCachedViewById(ViewIds.iv_cancel_request);
        // Throws if the cancel button view is null.
        Intrinsics.checkExpressionValueIsNotNull(iv_cancel_request, "iv_cancel_request");
        iv_cancel_request.setClickable(false);
    }

    MatchSuccessRunnable(ChannelChangeObserver channelChangeObserver) {
        this.owner = channelChangeObserver;
    }
}
