/*
 * Refreshes a row's elapsed-time label on each RxJava emission by recomputing the time since the
 * author's status started and writing it into the holder's tv_duration view.
 */
package com.ixveno.light.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.bean.diary.StatusInfoBean;
import com.ixveno.lightlibrary.bean.diary.StudyDiaryUserBO;
import com.ixveno.lightlibrary.bean.studyandlife.StudyAndLifeBO;
import com.ixveno.lightlibrary.util.DateTimeUtils;

import kotlin.jvm.internal.Intrinsics;

final class DurationUpdateConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    final TextView durationView;
    final ConstraintLayout layout;
    final StudyAndLifeAdapter.MyViewHolder holder;
    final StudyAndLifeBO item;

    DurationUpdateConsumer(TextView textView, ConstraintLayout constraintLayout, StudyAndLifeAdapter.MyViewHolder myViewHolder, StudyAndLifeBO studyAndLifeBO) {
        this.durationView = textView;
        this.layout = constraintLayout;
        this.holder = myViewHolder;
        this.item = studyAndLifeBO;
    }

    @Override
    public final void accept(Long l) {
        TextView tv_duration = (TextView) this.holder.getView(R.id.tv_duration);
                long currentTimeMillis = System.currentTimeMillis();
                StudyDiaryUserBO author = this.item.getCardData().getAuthor();
                Intrinsics.checkExpressionValueIsNotNull(author, "item.cardData.author");
                StatusInfoBean statusInfo = author.getStatusInfo();
                Intrinsics.checkExpressionValueIsNotNull(statusInfo, "item.cardData.author.statusInfo");
                // The elapsed value is the current time in milliseconds minus getStartTime(). For
                // example, now 1,000,000 and start 940,000 give 60,000, which formatDiffTime turns
                // into the shown text.
                tv_duration.setText(String.valueOf(DateTimeUtils.formatDiffTime(currentTimeMillis - statusInfo.getStartTime())));

    }
}
