/*
 * Observes the countdown stream for the enter-code screen and stores its subscription handle on
 * the activity. Each value is shown in brackets after the resend label. Completion re-enables the
 * time view and restores the plain label, and errors are ignored, so the view stays as it was.
 */
package com.ixveno.light.activity.loginregister;

import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CountdownObserver implements Observer {
    final EnterCodeActivity activity;

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        TextView timeView = (TextView) activity._$_findCachedViewById(ViewIds.tv_code2_time);
        timeView.setEnabled(true);
        timeView = (TextView) activity._$_findCachedViewById(ViewIds.tv_code2_time);
        timeView.setText(activity.getResources().getString(R.string.send_time2));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The handle is kept on the activity, so the countdown can be disposed from there.
        this.activity.countdownDisposable = d;
    }

    public void onNext(long l) {
        TextView timeView = (TextView) activity._$_findCachedViewById(ViewIds.tv_code2_time);
        // A remaining value of 42 shows the label followed by (42).
        timeView.setText(this.activity.getResources().getString(R.string.send_time2) + "(" + l + ")");
    }

    CountdownObserver(EnterCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        // Rx delivers boxed values here, so any Number is unboxed to a long and passed to the
        // typed overload.
        this.onNext(((Number) t).longValue());
    }
}
