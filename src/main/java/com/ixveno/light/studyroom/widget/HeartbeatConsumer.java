/*
 * Runs on each timer tick and ignores the tick value. When the shared checkStream flag is set, it
 * first checks user streams, then reports a heartbeat with the window's room id, desk number and
 * channel.
 */
package com.ixveno.light.studyroom.widget;

import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.lightlibrary.BaseApplication;

import io.reactivex.functions.Consumer;

class HeartbeatConsumer implements Consumer<Long> {

    final LiveFloatWindow studyRoom;

    HeartbeatConsumer(LiveFloatWindow liveFloatWindow) {
        studyRoom = liveFloatWindow;
    }

    @Override
    public void accept(Long aLong) throws Exception {

        if (BaseApplication.checkStream) {
            studyRoom.checkUserStreams();
        }

        LiveRoomApi.obtain().heartReport(studyRoom.learningRoomId,
                studyRoom.deskNo,
                studyRoom.roomChannel,
                new HeartReportCallback(this));
    }
}
