/*
 * RxJava consumer run on each tick that shows how long ago the card's start time was, using
 * DateTimeUtils.formatDiffTime, in one text view.
 */
package com.ixveno.light.adapter;

import android.widget.TextView;

import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class ElapsedTimeConsumer<T> implements Consumer<Long> {
    ElapsedTimeConsumer(StudyAndLifeBO bo, TextView textView, StudyAndLifeAdapter.MyViewHolder myViewHolder) {
        this.bo = bo;
        this.view = textView;
        this.holder = myViewHolder;
    }

    final StudyAndLifeBO bo;
    final TextView view;
    final StudyAndLifeAdapter.MyViewHolder holder;

    @Override
    public final void accept(Long it) {
        long currentTimeMillis = System.currentTimeMillis() - this.bo.getCardData().getStartTime();
        if (currentTimeMillis > 0) {
            // The clock is read again here, so the shown value can be slightly later than the one
            // tested above.
            this.view.setText(DateTimeUtils.formatDiffTime(System.currentTimeMillis() - this.bo.getCardData().getStartTime()));
            return;
        }
        // A start time that is not yet in the past shows 00:00:00 and disposes the holder's
        // subscription, ending the ticks.
        this.view.setText("00:00:00");
        Disposable disposable = this.holder.getDisposable();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
