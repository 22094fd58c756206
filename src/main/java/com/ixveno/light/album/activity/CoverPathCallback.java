/*
 * Receives a chosen cover image path, stores it on AlbumCreateActivity, restyles the image
 * selector's indicator as a change-cover prompt, then re-runs the activity's input check.
 */
package com.ixveno.light.album.activity;

import android.graphics.Color;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.widget.ImageSelector;

// 获取封面路径
final class CoverPathCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final AlbumCreateActivity activity;

    @Override
    public Object invoke(Object path) {
        // The generic invoke casts its argument to String, so a non-String value throws
        // ClassCastException before the typed overload runs.
        invoke((String) path);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(String it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        activity.setCoverPath(it);


        ((ImageSelector) activity._$_findCachedViewById(ViewIds.imageSelector)).setIndicatorText(activity.getString(R.string.str_change_cover_1));
        ((ImageSelector) activity._$_findCachedViewById(ViewIds.imageSelector)).setIndicatorBg(R.drawable.imageselector_album_indicator_backgroud);
        ((ImageSelector) activity._$_findCachedViewById(ViewIds.imageSelector)).setIndicatorTextColor(Color.parseColor("#eeeeee"));

        // Runs last, so the input check happens with the new cover path already stored and the
        // indicator already updated.
        activity.checkInput();
    }

    CoverPathCallback(AlbumCreateActivity receiver) {
        super(1);
        this.activity = receiver;
    }
}
