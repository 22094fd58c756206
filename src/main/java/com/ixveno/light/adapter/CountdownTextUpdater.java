/*
 * Writes the time left until a start timestamp into the hour, minute and second views of a list
 * row, as a Kotlin function that recomputes from the current clock each time it is invoked.
 */
package com.ixveno.light.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CountdownTextUpdater extends Lambda implements Function0 {
    final long startTime;
    final BaseViewHolder helper;

    @Override
    public Object invoke() {
        this.updateText();
        return Unit.INSTANCE;
    }

    public final void updateText() {
        long currentTimeMillis = System.currentTimeMillis();
        long seconds = 0L;
        // Once the start time has passed, seconds stays 0, so the views show 00 instead of
        // negative values.
        if (currentTimeMillis < this.startTime) {
            seconds = (this.startTime - currentTimeMillis) / (long) 1000;
        }

        // Example: 3725 seconds gives hour 1, minute 2 and second 5, each zero-padded to two
        // digits. Hours are not capped at 24, so 90000 seconds shows 25.
        long hour = seconds / (long) 3600;
        long minute = seconds % (long) 3600 / (long) 60;
        long second = seconds % (long) 60;
        this.helper.setText(R.id.tv_hours,
                String.format("%02d", Arrays.copyOf(new Object[]{hour}, 1)))
                .setText(R.id.tv_minute,
                        String.format("%02d", Arrays.copyOf(new Object[]{minute}, 1)))
                .setText(R.id.tv_second,
                        String.format("%02d", Arrays.copyOf(new Object[]{second}, 1)));
    }

    CountdownTextUpdater(long startTime, final BaseViewHolder helper) {
        super(0);
        this.startTime = startTime;
        this.helper = helper;
    }
}
