/*
 * Main-thread UI step queued by SearchTimerTask. It stops the loading text animation, shows a
 * fixed message and makes the cancel button unclickable. Unlike MatchSuccessRunnable, it leaves
 * the bottom controls enabled.
 */
package com.ixveno.light.treehole.intercom;

import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.treehole.widget.LoadingTextView;

import kotlin.jvm.internal.Intrinsics;

final class ShowSuccessRunnable implements Runnable {
    final SearchTimerTask task;

    @Override
    public final void run() {
        ((LoadingTextView) task.owner.activity._$_findCachedViewById(ViewIds.loading_text)).stopAnimation();
        ((LoadingTextView) task.owner.activity._$_findCachedViewById(ViewIds.loading_text)).setText("成功！", true);
        ImageView iv_cancel_request = (ImageView) task.owner.activity._$_findCachedViewById(ViewIds.iv_cancel_request);
        // Throws if the cancel button view is null.
        Intrinsics.checkExpressionValueIsNotNull(iv_cancel_request, "iv_cancel_request");
        iv_cancel_request.setClickable(false);
    }

    ShowSuccessRunnable(SearchTimerTask searchTimerTask) {
        this.task = searchTimerTask;
    }
}
