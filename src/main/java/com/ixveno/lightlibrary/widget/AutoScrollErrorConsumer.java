/*
 * Error handler for the layout's auto-scroll stream that writes the throwable's message to the
 * verbose log under the dev tag.
 */
package com.ixveno.lightlibrary.widget;

import android.util.Log;

import io.reactivex.functions.Consumer;

class AutoScrollErrorConsumer implements Consumer<Throwable> {
    final ClockAutoScrollLayout layout;

    AutoScrollErrorConsumer(ClockAutoScrollLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void accept(Throwable it) throws Exception {
        Log.v("dev", "滚动出错" + it.getMessage());
    }
}
