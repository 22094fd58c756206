/*
 * RxJava tick handler that updates a TimerTextView against a start time given as a string. Each
 * tick parses the string again. A past time stops the timer. A time within 30 minutes shows a
 * highlighted start button and stops the timer. A time within 24 hours shows a countdown in
 * seconds, and a later time shows a day count.
 */
package com.ixveno.light.widget;

import android.content.Context;
import android.graphics.Color;

import io.reactivex.disposables.Disposable;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.util.DateTimeUtils;

final class TimerTickConsumer<T> implements io.reactivex.functions.Consumer<Long> {
    @Override
    public final void accept(Long it) {
        long end = DateTimeUtils.DateTime2timstamp(endTime);
        // Once the time has passed, disposing the view's subscription ends the ticking and leaves
        // the last text in place.
        if (System.currentTimeMillis() > end) {
            Disposable mDisposable = this.textView.getMDisposable();
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            return;
        }


        if (DateTimeUtils.within24Hours(end)) {
            if (DateTimeUtils.within30Minutes(end)) {
                this.textView.setText("开始直播");
                textView.setBackgroundResource(R.drawable.btn_bg_corners_4dp);
                textView.setSelected(true);
                TimerTextView view = textView;
                Context context = view.getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                view.setTextColor(context.getResources().getColor(R.color.white));
                // Ticking stops here, so the highlighted state stays with no further updates.
                Disposable mDisposable2 = this.textView.getMDisposable();
                if (mDisposable2 != null) {
                    mDisposable2.dispose();
                }
            } else {
                this.textView.setBackground(null);
                // Remaining whole seconds; for example, 2 hours left gives 7200 to formatTime.
                long res = (end - System.currentTimeMillis()) / 1000;
                this.textView.setText(String.valueOf(DateTimeUtils.formatTime(res)));
                TimerTextView view = textView;
                Context context = view.getContext();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "context");
                view.setTextColor(context.getResources().getColor(R.color.c_5AC3BE));
            }
        } else {
            this.textView.setBackground(null);
            // Beyond 24 hours the day count comes from DateTimeUtils.getDay, and the timer keeps
            // ticking.
            this.textView.setText(DateTimeUtils.getDay(end) + "天后直播");
            this.textView.setTextColor(Color.parseColor("#666666"));
        }

    }

    TimerTickConsumer(TimerTextView paramTimerTextView, String paramString) {
        this.textView = paramTimerTextView;
        this.endTime = paramString;
    }
    final TimerTextView textView;
    final String endTime;
}
