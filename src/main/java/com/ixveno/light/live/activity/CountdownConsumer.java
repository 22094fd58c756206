/*
 * Handles each tick count from an Rx stream by wrapping it, together with this consumer, in a
 * CountdownRunnable handed to MainThreadUtils.post.
 */
package com.ixveno.light.live.activity;

import io.reactivex.functions.Consumer;

import com.ixveno.lightlibrary.util.MainThreadUtils;

final class CountdownConsumer<T> implements Consumer<Long> {
	@Override
	public final void accept(final Long l) {
		MainThreadUtils.post(new CountdownRunnable(this, l));
	}

	CountdownConsumer(LiveOpenActivity activity) {
		this.activity = activity;
	}

	final LiveOpenActivity activity;

}
