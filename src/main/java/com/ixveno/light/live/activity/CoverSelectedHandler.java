/*
 * Callback that takes the path of a chosen cover image on the pay-Live create screen. It stores
 * the path on the activity and, when a Live is being edited, sets that Live's cover id to "0". It
 * then restyles the image selector's indicator with a background, a change-cover label and a light
 * text colour. Last, it re-checks whether the form may be submitted.
 */
package com.ixveno.light.live.activity;

import android.graphics.Color;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.light.widget.ImageSelector;

final class CoverSelectedHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<String, kotlin.Unit> {
    final PayLiveCreateActivity activity;

    @Override
    public kotlin.Unit invoke(String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "it");
        MyLiveBean.MyLiveBO mLiveBO = this.activity.getMLiveBO();
        // With no Live loaded, which is the create case in CreateLiveHandler, the cover id step is
        // skipped and only the path is stored.
        if (mLiveBO != null) {
            mLiveBO.setCover_id("0");
        }
        this.activity.setCoverPath(str);
        ((ImageSelector) this.activity._$_findCachedViewById(ViewIds.imageSelector)).setIndicatorBg(R.drawable.imageselector_album_indicator_backgroud);
        ImageSelector imageSelector = (ImageSelector) this.activity._$_findCachedViewById(ViewIds.imageSelector);
        String string = this.activity.getString(R.string.str_change_cover_1);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.str_change_cover_1)");
        imageSelector.setIndicatorText(string);
        ((ImageSelector) this.activity._$_findCachedViewById(ViewIds.imageSelector)).setIndicatorTextColor(Color.parseColor("#eeeeee"));
        // Runs after the new path is stored, so the submit check sees the chosen cover.
        this.activity.checkEnable();
        return kotlin.Unit.INSTANCE;
    }

    CoverSelectedHandler(PayLiveCreateActivity payLiveCreateActivity) {
        super(1);
        this.activity = payLiveCreateActivity;
    }
}
