/*
 * Supplier of the time-caption map, keyed by string, that TimeUtils builds for the
 * ChartletFragment's activity.
 */
package com.ixveno.light.vlog.fragment;

import com.ixveno.light.timeline.util.TimeUtils;
import com.ixveno.light.vlog.data.TimeCaptionsBO;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TimeCaptionsProvider extends Lambda<HashMap<String, ArrayList<TimeCaptionsBO>>>
        implements Function0<HashMap<String, ArrayList<TimeCaptionsBO>>> {
    final ChartletFragment chartletFragment;

    @Override
    public final HashMap<String, ArrayList<TimeCaptionsBO>> invoke() {
        // The map is built again on each invoke, and the activity is passed without a null check.
        return TimeUtils.getTimeCaptionsMap(this.chartletFragment.activity);
    }

    TimeCaptionsProvider(ChartletFragment fragment) {
        super(0);
        this.chartletFragment = fragment;
    }
}
