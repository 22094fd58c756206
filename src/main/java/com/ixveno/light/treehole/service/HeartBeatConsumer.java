/*
 * Ten-second heartbeat tick: reports the channel number and name held in BaseApplication to the
 * heartbeat manager.
 */
package com.ixveno.light.treehole.service;

import com.ixveno.light.api.HeartBeatManager;
import com.ixveno.lightlibrary.BaseApplication;

import io.reactivex.functions.Consumer;

class HeartBeatConsumer implements Consumer<Long> {

    final IntercomService service;

    HeartBeatConsumer(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public void accept(Long tick) {
        // Role 0 is sent as 2 and any other role as 1; the tick value itself is ignored.
        HeartBeatManager.obtain().exceptionHeartBeat(BaseApplication.mChannelNo, BaseApplication.mChannelName,
                service.channelRole == 0 ? 2 : 1);
    }
}
