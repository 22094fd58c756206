/*
 * Kotlin-style no-argument callback for IntercomWallView that hides its video card and player,
 * then runs the supplied onError callback.
 */
package com.ixveno.light.treehole.widget;

import android.view.View;
import androidx.cardview.widget.CardView;

import cn.jzvd.MyPlayerStd;

import com.ixveno.light.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HideVideoAction extends Lambda<Unit> implements Function0<Unit> {
    final IntercomWallView outer;
    final Function0 onError;

    @Override
    public Unit invoke() {
        // Returns Unit.INSTANCE because Kotlin callers of Function0<Unit> expect a value.
        hideVideo();
        return Unit.INSTANCE;
    }

    public final void hideVideo() {
        CardView cardView = (CardView) this.outer._$_findCachedViewById(ViewIds.videoContainer);
        cardView.setVisibility(View.GONE);
        MyPlayerStd myPlayerStd = (MyPlayerStd) this.outer._$_findCachedViewById(ViewIds.video_player);
        myPlayerStd.setVisibility(View.GONE);
        // Runs only after both views are GONE, so the callback sees the video already hidden.
        this.onError.invoke();
    }

    HideVideoAction(IntercomWallView intercomWallView, Function0 aVar) {
        // Passes arity 0 to Lambda to match Function0.
        super(0);
        this.outer = intercomWallView;
        this.onError = aVar;
    }
}
