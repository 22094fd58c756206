package com.ixveno.light.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Label counting down to a live's start time: once a second TimerTickConsumer rewrites it (days
 * left, a countdown, then "开始直播"), until the ticking is stopped.
 */
public class TimerTextView extends AppCompatTextView {

    private Disposable mDisposable;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts ticking towards endTime ("yyyy-MM-dd HH:mm:ss"), replacing an earlier countdown.
     */
    public void startTimer(String endTime) {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimerTickConsumer<Long>(this, endTime));
    }

    public Disposable getMDisposable() {
        return mDisposable;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDetachedFromWindow();
    }
}
