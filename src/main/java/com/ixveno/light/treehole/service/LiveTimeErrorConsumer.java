/*
 * Error sink for the one-minute live-time heartbeat; supplying it keeps RxJava from routing errors
 * to its global error handler.
 */
package com.ixveno.light.treehole.service;

import io.reactivex.functions.Consumer;

class LiveTimeErrorConsumer implements Consumer<Throwable> {

    final IntercomService service;

    LiveTimeErrorConsumer(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        //do nothing
    }
}
