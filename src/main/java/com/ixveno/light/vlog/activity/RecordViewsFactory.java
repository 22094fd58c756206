/*
 * Builds the RotateSensorUtil for the record activity. It hands the helper seven control views
 * looked up through the activity's view cache: iv_fenduan_close, fl_play, iv_change, iv_light,
 * iv_close, iv_face and iv_lvjin.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.RotateSensorUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class RecordViewsFactory extends Lambda<RotateSensorUtil> implements Function0<RotateSensorUtil> {
    final RecordActivity activity;

    @Override
    public final RotateSensorUtil invoke() {
        // Views are added in the order below, and RotateSensorUtil receives the list as built,
        // with no null filtering here.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_fenduan_close));
        arrayList.add((FrameLayout) this.activity._$_findCachedViewById(ViewIds.fl_play));
        arrayList.add((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_change));
        arrayList.add((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_light));
        arrayList.add((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_close));
        arrayList.add((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_face));
        arrayList.add((ImageView) this.activity._$_findCachedViewById(ViewIds.iv_lvjin));
        return new RotateSensorUtil(this.activity, arrayList);
    }

    RecordViewsFactory(RecordActivity activity) {
        super(0);
        this.activity = activity;
    }
}
