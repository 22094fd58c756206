/*
 * On each one-minute tick, calls the heartbeat manager's live-time heartbeat; neither the tick
 * value nor the held service is used.
 */
package com.ixveno.light.treehole.service;

import com.ixveno.light.api.HeartBeatManager;

import io.reactivex.functions.Consumer;

class LiveTimeConsumer implements Consumer<Long> {

    final IntercomService service;

    LiveTimeConsumer(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public void accept(Long tick) throws Exception {
        HeartBeatManager.obtain().onLiveTimeHeartBeat();
    }
}
