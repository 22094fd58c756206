/*
 * Applies a newly chosen cover URL to the create-live screen. It changes the cover hint text,
 * stores the URL in the activity's Cover and re-checks whether creation can be enabled.
 */
package com.ixveno.light.live.activity;

import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.Cover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CoverUrlUpdater extends Lambda<Unit> implements Function1<String, Unit> {
    final LiveCreateActivity activity;

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        TextView tv_cover_tip = (TextView) activity._$_findCachedViewById(ViewIds.tv_cover_tip);
        Intrinsics.checkExpressionValueIsNotNull(tv_cover_tip, "tv_cover_tip");
        tv_cover_tip.setText(activity.getString(R.string.live_cover_change));
        // With no cover yet, a new Cover holding the URL is made with id 0; an existing cover
        // keeps its other fields but gets id 0 and the new URL.
        if (activity.getCover() == null) {
            activity.setCover(new Cover(0, 0, "", 0, false, it, ""));
        } else {
            Cover cover = activity.getCover();
            if (cover != null)
                cover.setId(0);
            Cover cover2 = activity.getCover();
            if (cover2 != null)
                cover2.setUrl(it);
        }
        // Runs after the cover is set, so the enable check sees the new URL.
        activity.checkCreateEnable();
        return Unit.INSTANCE;
    }

    CoverUrlUpdater(LiveCreateActivity activity) {
        super(1);
        this.activity = activity;
    }
}
