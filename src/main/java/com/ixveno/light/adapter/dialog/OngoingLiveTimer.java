/*
 * On each tick of the holder's one-second interval, sets tv_duration to the seconds elapsed since
 * the live's getStart_time, which must be in epoch milliseconds. For example, a start 90,000 ms
 * ago gives formatTime(90); the tick value is ignored.
 */
package com.ixveno.light.adapter.dialog;

import io.reactivex.functions.Consumer;

import com.ixveno.light.R;
import com.ixveno.light.bean.dialog.DialogOngoingLiveBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;

final class OngoingLiveTimer<T> implements Consumer<Long> {

    final DialogLiveAdapter.LiveViewHolder viewHolder;
    final DialogOngoingLiveBO liveData;

    @Override
    public final void accept(final Long it) {
        viewHolder.setText(R.id.tv_duration, String.valueOf(DateTimeUtils.formatTime((System.currentTimeMillis() - liveData.getStart_time()) / 1000)));
    }

    OngoingLiveTimer(final DialogLiveAdapter.LiveViewHolder viewHolder, final DialogOngoingLiveBO liveData) {
        this.viewHolder = viewHolder;
        this.liveData = liveData;
    }
}
