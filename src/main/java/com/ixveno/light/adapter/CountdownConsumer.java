/*
 * RxJava consumer run on each tick that shows the time left until a fixed end moment as
 * zero-padded hours, minutes and seconds in three text views. Once the end is reached, each view
 * shows 00 and the subscription stored on the row's view holder is disposed so no more ticks
 * arrive.
 */
package com.ixveno.light.adapter;

import android.widget.TextView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Ref;

final class CountdownConsumer<T> implements Consumer<Long> {
    CountdownConsumer(Ref.LongRef l, long j, TextView textView, TextView textView2, TextView textView3, StudyAndLifeAdapter.MyViewHolder myViewHolder) {
        this.startRef = l;
        this.endTime = j;
        this.hourView = textView;
        this.minuteView = textView2;
        this.secondView = textView3;
        this.holder = myViewHolder;
    }

    final Ref.LongRef startRef;
    final long endTime;
    final TextView hourView;
    final TextView minuteView;
    final TextView secondView;
    final StudyAndLifeAdapter.MyViewHolder holder;

    @Override
    public final void accept(Long it) {
        // The tick value itself is ignored; the shared Ref holder is overwritten with the current
        // time on every tick.
        this.startRef.element = System.currentTimeMillis();
        if (this.endTime - this.startRef.element > 0) {
            // Example: 3,725,000 ms left gives 1 hour, shown as 01; 3,725,000 % 3,600,000 =
            // 125,000 gives 2 minutes, shown as 02; 125,000 % 60,000 = 5,000 gives 5 seconds,
            // shown as 05. Hours are not capped, so 100 or more hours shows three digits.
            CharSequence digits = String.valueOf((this.endTime - this.startRef.element) / 3600000L);
            if (digits.length() == 1) {
                this.hourView.setText("0" + digits);
            } else {
                this.hourView.setText(digits);
            }
            digits = String.valueOf((this.endTime - this.startRef.element) % 3600000L / 60000L);
            if (digits.length() == 1) {
                this.minuteView.setText("0" + digits);
            } else {
                this.minuteView.setText(digits);
            }
            digits = String.valueOf((this.endTime - this.startRef.element) % 60000L / 1000);
            if (digits.length() == 1) {
                this.secondView.setText("0" + digits);
                return;
            }
            this.secondView.setText(digits);
            return;
        }
        // Zero or negative time left freezes the display at zero.
        this.hourView.setText("00");
        this.minuteView.setText("00");
        this.secondView.setText("00");
        // Disposing ends the ticks; a holder with no subscription set is skipped.
        Disposable disposable = holder.getDisposable();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
