/*
 * On each one-second tick, sets tv_duration to formatTime of the whole seconds since
 * startTime.element, which is read from the shared Ref.LongRef on every tick. For example, a start
 * 3,725,000 ms ago gives formatTime(3725).
 */
package com.ixveno.light.adapter.dialog;

import io.reactivex.functions.Consumer;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import kotlin.jvm.internal.Ref;

final class PayLiveTimer<T> implements Consumer<Long> {

    final DialogLiveAdapter.LiveViewHolder viewHolder;
    final Ref.LongRef startTime;

    @Override
    public final void accept(final Long it) {
        viewHolder.setText(R.id.tv_duration, String.valueOf(DateTimeUtils.formatTime((System.currentTimeMillis() - startTime.element) / 1000)));
    }

    PayLiveTimer(final DialogLiveAdapter.LiveViewHolder viewHolder, final Ref.LongRef startTime) {
        this.viewHolder = viewHolder;
        this.startTime = startTime;
    }
}
