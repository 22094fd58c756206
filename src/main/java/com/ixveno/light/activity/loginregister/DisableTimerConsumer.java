/*
 * Consumer that receives the countdown's Disposable without using it and disables the enter-code
 * screen's time view. CountdownObserver's completion handler enables the view again.
 */
package com.ixveno.light.activity.loginregister;

import android.widget.TextView;

import com.ixveno.light.ViewIds;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

final class DisableTimerConsumer<T> implements Consumer<Disposable> {
    final EnterCodeActivity activity;

    @Override
    public final void accept(Disposable disposable) {
        TextView timeView = (TextView) activity._$_findCachedViewById(ViewIds.tv_code2_time);
        timeView.setEnabled(false);
    }

    DisableTimerConsumer(EnterCodeActivity activity) {
        this.activity = activity;
    }
}
