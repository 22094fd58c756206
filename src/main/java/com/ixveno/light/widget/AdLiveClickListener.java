/*
 * Handles a debounced tap on an AdLiveView by opening the target that the view's content points
 * to, chosen by content type, with the relation ID identifying the target. Type 2 opens
 * SpLiveActivity, type 1 opens the routed answering-room screen, and any other type, or null
 * content, does nothing. A click event is tracked only when the hosting activity is a
 * UserHomePageActivity.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.light.activity.UserHomePageActivity;
import com.ixveno.light.live.activity.SpLiveActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.RouterUtils;

import java.util.HashMap;

class AdLiveClickListener extends NoDoubleClickListener {
    final AdLiveView adLiveView;

    AdLiveClickListener(AdLiveView adLiveView) {
        this.adLiveView = adLiveView;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (adLiveView.content == null) return;
        if (adLiveView.content.getType() == 2) {
            SpLiveActivity.openAct(adLiveView.activity, String.valueOf(adLiveView.content.getRelationID()));
            if (adLiveView.activity instanceof UserHomePageActivity) {
                EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), adLiveView.activity.getTag(), "Live", String.valueOf(adLiveView.content.getRelationID()), adLiveView.statisticsData, "进行中");
            }
        } else if (adLiveView.content.getType() == 1) {
            HashMap<String, Object> map = new HashMap<>();
            // The route receives the relation ID as its raw value under questionRoomId, whereas
            // the live branch passes it as a String.
            map.put("questionRoomId", adLiveView.content.getRelationID());
            RouterUtils.open(adLiveView.activity, "ACTIVITY_ANSWERING_ROOM", map);
            if (adLiveView.activity instanceof UserHomePageActivity) {
                EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), adLiveView.activity.getTag(), "答疑", String.valueOf(adLiveView.content.getRelationID()), adLiveView.statisticsData, "进行中");
            }
        }
    }
}
