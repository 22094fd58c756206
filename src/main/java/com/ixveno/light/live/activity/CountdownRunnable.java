/*
 * Handles one countdown tick on the live-open screen. It logs the count. Below three it shows the
 * seconds that remain. From three on, it disposes the activity's stored subscription, hides the
 * countdown text and starts the live timer.
 */
package com.ixveno.light.live.activity;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import com.ixveno.light.ViewIds;

import kotlin.jvm.internal.Intrinsics;

final class CountdownRunnable implements Runnable {
	@Override
	public final void run() {
		Log.e(this.host.activity.getTag(), "" + this.count);
		// after three ticks stop the countdown and start the live
		if (this.count >= 3L) {
			if (this.host.activity.getDisposable() != null) {
				Disposable disposable = this.host.activity.getDisposable();
				if (disposable != null) {
					disposable.dispose();
				}
				// After the reference is cleared, the null check above skips this disposal block
				// on any later tick.
				this.host.activity.setDisposable(null);
			}

			TextView tv_countdown = (TextView) this.host.activity._$_findCachedViewById(ViewIds.tv_countdown);
			Intrinsics.checkExpressionValueIsNotNull(tv_countdown, "tv_countdown");
			tv_countdown.setVisibility(View.GONE);
			this.host.activity.startLiveTimer();
		} else {
			TextView tv_countdown = (TextView) this.host.activity._$_findCachedViewById(ViewIds.tv_countdown);
			Intrinsics.checkExpressionValueIsNotNull(tv_countdown, "tv_countdown");
			// Ticks 0, 1 and 2 display 3, 2 and 1.
			tv_countdown.setText("" + (3 - count));
		}
	}

	CountdownRunnable(CountdownConsumer host, Long count) {
		this.host = host;
		this.count = count;
	}

	private final CountdownConsumer host;

	final Long count;

}
