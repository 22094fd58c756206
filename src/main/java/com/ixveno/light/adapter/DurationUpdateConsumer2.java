/*
 * Updates a feed card's duration label on every tick of an RxJava Long stream, showing the time
 * elapsed since the card author's status started.
 */
package com.ixveno.light.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

final class DurationUpdateConsumer2<T> implements Consumer<Long> {
    final TextView durationView;

    final ConstraintLayout layout;

    final StudyAndLifeAdapter.MyViewHolder holder;

    final StudyAndLifeBO item;

    DurationUpdateConsumer2(TextView view, ConstraintLayout constraintLayout, StudyAndLifeAdapter.MyViewHolder holder, StudyAndLifeBO item) {
        this.durationView = view;
        this.layout = constraintLayout;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void accept(Long aLong) {
        TextView durationView = (TextView) this.holder.getView(R.id.tv_duration);
        long currentTimeMillis = System.currentTimeMillis();
        StatusInfoBean statusInfo = this.item.getCardData().getAuthor().getStatusInfo();
        // Throws if the author has no status info rather than formatting a missing start time.
        Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
        // A status started 90,000 ms ago yields formatDiffTime(90000), so the start time must be
        // in epoch milliseconds.
        durationView.setText(String.valueOf(DateTimeUtils.formatDiffTime(currentTimeMillis - statusInfo.getStartTime())));
    }
}
