/*
 * Error sink for the ten-second heartbeat; supplying it keeps RxJava from routing errors to its
 * global error handler.
 */
package com.ixveno.light.treehole.service;

import io.reactivex.functions.Consumer;

class HeartBeatErrorConsumer implements Consumer<Throwable> {

    final IntercomService service;

    HeartBeatErrorConsumer(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        //do nothing
    }
}
