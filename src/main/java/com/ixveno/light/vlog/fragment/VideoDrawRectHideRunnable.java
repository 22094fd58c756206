/*
 * Hides the fragment's DrawRect overlay when it is VISIBLE and the fragment's CURRENT_MODE equals
 * VideoFragment's MODE_UN_SHOW. In any other state, running it changes nothing.
 */
package com.ixveno.light.vlog.fragment;

import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.view.DrawRect;

import kotlin.jvm.internal.Intrinsics;

final class VideoDrawRectHideRunnable implements Runnable {
    final VideoFragment fragment;

    @Override
    public final void run() {
        DrawRect drawRect = (DrawRect) this.fragment._$_findCachedViewById(ViewIds.drawRect);
        Intrinsics.checkExpressionValueIsNotNull(drawRect, "drawRect");
        // Both conditions must hold: a rect that is not VISIBLE is left alone even in that mode.
        if (drawRect.getVisibility() == View.VISIBLE && this.fragment.getCURRENT_MODE() == VideoFragment.Companion.getMODE_UN_SHOW()) {
            ((DrawRect) this.fragment._$_findCachedViewById(ViewIds.drawRect)).setShow(false);
        }
    }

    VideoDrawRectHideRunnable(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }
}
