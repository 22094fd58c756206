/*
 * Counts down to a study room's end time on each one-second tick. While endTime.element is still
 * in the future, tv_room_duration shows formatTime of the remaining whole seconds, so 59,999 ms
 * left gives formatTime(59). Once the end time is reached, the text becomes "00:00:00" and the
 * holder's current subscription is disposed.
 */
package com.ixveno.light.adapter.dialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import kotlin.jvm.internal.Ref;

final class StudyRoomCountdown<T> implements Consumer<Long> {

    final Ref.LongRef endTime;
    final DialogLiveAdapter.LiveViewHolder viewHolder;

    @Override
    public final void accept(final Long it) {
        if (endTime.element - System.currentTimeMillis() > 0) {
            viewHolder.setText(R.id.tv_room_duration, DateTimeUtils.formatTime((endTime.element - System.currentTimeMillis()) / 1000));
        } else {
            viewHolder.setText(R.id.tv_room_duration, "00:00:00");
            Disposable disposable = viewHolder.getDisposable();
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    StudyRoomCountdown(Ref.LongRef endTime, DialogLiveAdapter.LiveViewHolder viewHolder) {
        this.endTime = endTime;
        this.viewHolder = viewHolder;
    }
}
