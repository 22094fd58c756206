/*
 * Reacts to a playing-state flag from the edit screen. While true, it hides the top area (4 is
 * View.INVISIBLE) and the fragment's play icon. While false, it lets changeTopShow decide the top
 * area and shows the play icon again.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EditPlayStateHandler extends Lambda implements Function1 {
    final EditActivity activity;

    EditPlayStateHandler(EditActivity editActivity) {
        super(1);
        this.activity = editActivity;
    }

    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        if (z) {
            // The top area is made INVISIBLE rather than GONE, so it keeps its space in the layout
            // while playback runs.
            this.activity.setTopVisibility(4);
            ImageView imageView = (ImageView) this.activity.getVideoFragment()._$_findCachedViewById(ViewIds.iv_play);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "mVideoFragment.iv_play");
            imageView.setVisibility(View.GONE);
            return;
        }
        this.activity.changeTopShow();
        ImageView imageView = (ImageView) this.activity.getVideoFragment()._$_findCachedViewById(ViewIds.iv_play);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "mVideoFragment.iv_play");
        imageView.setVisibility(View.VISIBLE);
    }
}
