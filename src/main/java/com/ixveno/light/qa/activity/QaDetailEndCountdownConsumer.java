/*
 * Drives an end-time countdown on the question detail screen from a timer stream. While the fixed
 * end time is still ahead, each tick writes the remaining duration followed by a suffix label.
 * Once the end time is reached, the time field is cleared, the label shows the room's end time
 * text, and the activity's mDisposable is disposed.
 */
package com.ixveno.light.qa.activity;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import com.ixveno.light.qa.bean.RoomInfo;
import com.ixveno.lightlibrary.util.TimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class QaDetailEndCountdownConsumer<T> implements Consumer<Long> {
    final QaDetailActivity activity;
    final long endTimeMillis;
    final RoomInfo roomInfo;

    // Called on every timer tick; stops the timer once the end time has passed.
    @Override
    public final void accept(Long it) {
        long now = System.currentTimeMillis();
        TextView textView;
        // The comparison is strict, so when the end time equals now the ended branch runs.
        // Example: an end time 90,000 ms after now passes 90000 to formatDuration.
        if (this.endTimeMillis > now) {
            textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_end_time);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_end_time");
            textView.setText(TimeUtils.formatDuration(this.endTimeMillis - now, true) + " ");
            textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_end_desc);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tv_end_desc");
            textView.setText("后结束");
            return;
        }
        textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_end_time);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_end_time");
        textView.setText("");
        textView = (TextView) this.activity._$_findCachedViewById(ViewIds.tv_end_desc);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_end_desc");
        textView.setText("于" + this.roomInfo.getEnd_time() + "结束");
        // If mDisposable is null nothing is disposed, and later ticks repeat this branch.
        Disposable disposable = this.activity.mDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    QaDetailEndCountdownConsumer(QaDetailActivity qaDetailActivity, long endTimeMillis, RoomInfo roomInfo) {
        this.activity = qaDetailActivity;
        this.endTimeMillis = endTimeMillis;
        this.roomInfo = roomInfo;
    }
}
