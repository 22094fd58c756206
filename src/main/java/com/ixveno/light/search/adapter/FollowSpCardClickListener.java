/*
 * Routes a click on a followed card to a screen chosen by the card's type, using the adapter that
 * owns this listener for its context, activity, page name for analytics and jump callback. Only
 * clicks on the card root view act. Each card type leads to one of four branches: a room list, a
 * study room, an ongoing live room, or a paid live page.
 */
package com.ixveno.light.search.adapter;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.live.activity.LiveBuyActivity;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.light.search.bean.FollowSpCardBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

 class FollowSpCardClickListener extends NoDoubleClickListener {
     final FollowHeadSpCardAdapter adapter;

    FollowSpCardClickListener(FollowHeadSpCardAdapter follow) {
        adapter = follow;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The item comes from the view's tag, so the adapter must have set it before the click. A
        // missing tag ends the click without action.
        FollowSpCardBean.FollowSPCardBO item = (FollowSpCardBean.FollowSPCardBO) v.getTag();
        if (item == null) {
            return;
        }
        // Clicks from any other view ID that carries this listener are ignored.
        if (v.getId() == R.id.cl_card) {
            switch (item.getType()) {
                // Type 1 opens the answering room list and passes the room count as a route
                // parameter.
                case 1: {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("roomCount", item.getQuestionRoomNum());
                    RouterUtils.open(adapter.getContext(), "ACTIVITY_ANSWERING_ROOM_LIST",
                            map);
                    break;
                }

                case 2: {
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                            adapter.eventPage, "自习室",
                            String.valueOf(item.getSpLearningRoomID()), String.valueOf(item.getSpID()), "",
                            item.getRemainingSeats() + "", "");
                    // A positive desk number hands the card to the adapter's jump callback, and
                    // nothing happens if no callback is set. Zero or below launches the study room
                    // directly.
                    if (item.getDeskNo() > 0) {
                        if (adapter.jumpPageListener != null) {
                            adapter.jumpPageListener.jumpToLiveRoomPage(item);
                        }
                    } else {
                        adapter.launchStudyRoom(item);
                    }
                    break;
                }

                // Type 3 records a click with the fixed status "进行中" and then opens the live room
                // by its learning room ID.
                case 3: {
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(),
                            adapter.eventPage, "Live",
                            String.valueOf(item.getSpLearningRoomID()), String.valueOf(item.getSpID()), "",
                            "进行中", "");
                    SpLiveActivity.openAct(adapter.activity, String.valueOf(item.getSpLearningRoomID()));
                    break;
                }

                case 4: {
                    // When the card's SP ID is not the current user's uid, the viewer gets the
                    // paid detail page. On their own card they get the buy screen instead.
                    if (item.getSpID() != BaseApplication.app.getUid()) {
                        PayLiveDetailActivity.Companion.launch(adapter.activity, String.valueOf(item.getSpLearningRoomID()));
                    } else {
                        LiveBuyActivity.openAct(adapter.activity, String.valueOf(item.getSpLearningRoomID()));
                    }

                    break;
                }
                // Unknown types are ignored.
                default: {
                }
            }
        }
    }
}
