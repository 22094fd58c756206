/*
 * Tick consumer that, on each value it receives, reports an exception heartbeat for the view
 * model's current channel number and name. The tick value itself is not read.
 */
package com.ixveno.light.treehole.intercom;

import io.reactivex.functions.Consumer;

import com.ixveno.light.api.HeartBeatManager;

class ExceptionHeartBeatConsumer implements Consumer<Long> {
    final IntercomViewModel model;
    final IntercomRoomRepository owner;

    ExceptionHeartBeatConsumer(IntercomRoomRepository intercomRoomRepository, IntercomViewModel intercomViewModel) {
        this.owner = intercomRoomRepository;
        this.model = intercomViewModel;
    }

    @Override
    public void accept(Long l) {
        String value = this.model.channelNumber.getValue();
        // channelState 0 maps to state argument 2 and any other value maps to 1; for example,
        // channelState 1 sends 1.
        HeartBeatManager.obtain().exceptionHeartBeat(value, this.model.channelName.getValue(), this.model.channelState == 0 ? 2 : 1);
    }
}
