/*
 * RxJava consumer fed a tick count while MusicRecordPopup records. On each tick it shows the
 * remaining time, stores the recorded duration, refreshes the popup's buttons, and confirms the
 * popup when the count reaches delayTime.
 */
package com.ixveno.light.vlog.popupwindow;

import android.widget.TextView;

import com.ixveno.light.ViewIds;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.SimpleDateFormat;

final class RecordTimeConsumer<T> implements Consumer<Long> {
    final MusicRecordPopup popup;
    /**
     * This is a shared mutable holder, read on every tick, so a change made elsewhere takes effect
     * on the next tick.
     */
    final Ref.LongRef delayTime;

    RecordTimeConsumer(MusicRecordPopup musicRecordPopup, Ref.LongRef longRef) {
        this.popup = musicRecordPopup;
        this.delayTime = longRef;
    }

    @Override
    public final void accept(Long l) {
        TextView textView = (TextView) this.popup.getContentView().findViewById(ViewIds.tv_record_time);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mRootView.tv_record_time");
        SimpleDateFormat dateFormat = this.popup.getDateFormat();
        Intrinsics.checkExpressionValueIsNotNull(l, "it");
        // Each tick is 100 ms of remaining time: delayTime 600 and tick 150 give (600-150)*100 =
        // 45000 ms for the popup's date format.
        textView.setText(dateFormat.format(Long.valueOf((this.delayTime.element - l.longValue()) * 100)));
        // The same count in microseconds: 150 ticks give 15,000,000.
        this.popup.duration = l.longValue() * ((long) 100) * ((long) 1000);
        this.popup.updateButtons();
        // The test is for exact equality, so confirm runs only on the tick equal to delayTime.
        if (l.longValue() == this.delayTime.element) {
            this.popup.confirm();
        }
    }
}
