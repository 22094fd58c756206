/*
 * Consumer for an RxJava stream of Long ticks that refreshes the duration label of a
 * study-and-life row. On each tick it computes the elapsed time from the system clock and the
 * author's status start time, so the label keeps updating while the subscription lives.
 */
package com.ixveno.light.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import io.reactivex.functions.Consumer;

final class DurationUpdater<T> implements Consumer<Long> {
    final TextView durationView;
    final ConstraintLayout layout;
    final StudyAndLifeAdapter.MyViewHolder holder;
    final StudyAndLifeBO item;

    @Override
    public final void accept(Long it) {
        TextView tvDuration = holder.getView(R.id.tv_duration);
        long totalTime = System.currentTimeMillis();

        // The subtraction treats the start time as milliseconds, like currentTimeMillis. For
        // example, a start 90000 ms ago passes 90000 to formatDiffTime.
        tvDuration.setText(String.valueOf(DateTimeUtils.formatDiffTime(totalTime - item.getCardData().getAuthor().getStatusInfo().getStartTime())));
    }

    DurationUpdater(TextView durationView, ConstraintLayout layout, StudyAndLifeAdapter.MyViewHolder holder, StudyAndLifeBO item) {
        this.durationView = durationView;
        this.layout = layout;
        this.holder = holder;
        this.item = item;
    }
}
