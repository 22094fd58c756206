/*
 * Tick consumer that calls HeartBeatManager's live-time heartbeat for each Long it receives. The
 * tick value is ignored, so only how often ticks arrive matters.
 */
package com.ixveno.light.treehole.intercom;

import io.reactivex.functions.Consumer;

import com.ixveno.light.api.HeartBeatManager;

class HeartBeatConsumer implements Consumer<Long> {
    final IntercomRoomRepository owner;

    HeartBeatConsumer(IntercomRoomRepository intercomRoomRepository) {
        this.owner = intercomRoomRepository;
    }

    @Override
    public void accept(Long l) throws Exception {
        HeartBeatManager.obtain().onLiveTimeHeartBeat();
    }
}
