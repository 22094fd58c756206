/*
 * Handles a debounced tap by logging a click event and then routing to the answering-room screen
 * for the bound room, using the adapter's activity as the launch context.
 */
package com.ixveno.light.qa.adapter;

import android.view.View;

import com.ixveno.light.search.bean.AnsweringRoomListBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

public final class AnsweringRoomClickListener extends NoDoubleClickListener {

    final AnsweringRoomListAdapter adapter;
    final AnsweringRoomListBean.AnsweringRoomBO room;
    AnsweringRoomClickListener(AnsweringRoomListAdapter adapter, AnsweringRoomListBean.AnsweringRoomBO room) {
        this.adapter = adapter;
        this.room = room;
    }

    @Override
    public void onNoDoubleClick(View v) {

        // With no room, the room and user ids are logged as the text "null", since concatenating a
        // null onto "" prints it that way; a room without a user does the same for the user id.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),"答疑详情页","提问","" + (room==null?null:room.getQuestionRoomID()),"" + ((room==null|| room.getSpUser()==null)?null:room.getSpUser().id),"","","");

        HashMap<String, Object> params = new HashMap<>();
        // Falls back to room id 0 when no room is bound.
        params.put("questionRoomId", room==null?0:room.getQuestionRoomID());
        RouterUtils.open(adapter.getActivity(), "ACTIVITY_ANSWERING_ROOM", params);
    }
}
