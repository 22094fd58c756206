/*
 * Turns a tap on one audience row into a router call. The row's user id and a fixed statistics
 * source are put in a map, and the adapter's context starts the page named by the route key.
 */
package com.ixveno.light.studyroom.adapter;

import android.view.View;

import com.ixveno.light.studyroom.bean.LiveRoomUserBO;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

/**
 * Opens the home page of the tapped audience member.
 */
class LiveRoomAudienceClickListener implements View.OnClickListener {
    /**
     * The context is read from the adapter at click time. The item is the row that was bound when
     * this listener was made.
     */
    final LiveRoomAudienceListAdapter adapter;
    final LiveRoomUserBO item;

    LiveRoomAudienceClickListener(LiveRoomAudienceListAdapter adapter, LiveRoomUserBO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("USER_ID", item.getId());
        params.put("STATISTICS_SOURCE", "from_video_call_room_member");
        RouterUtils.open(adapter.getContext(), "ACTIVITY_USER_HOME_PAGE_NEW", params);
    }
}
