/*
 * Records an avatar-click analytics event and then opens the speaker's profile.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.im.UserJumper;
import com.ixveno.light.live.bean.SpLiveBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SpLiveUserClickListener extends NoDoubleClickListener {
    final SpLiveActivity activity;

    SpLiveUserClickListener(SpLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        // This reads spUser, so it must already be set. SpLiveCallback assigns spUser only when
        // the live carries one.
        EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), SpLiveActivity.TAG,
                "头像", activity.payLiveCourseId, String.valueOf(activity.spUser.getId()), "",
                SpLiveBean.getLiveCourseStateStr(activity.streamType), "");

        // The jump happens after the event is logged, whatever the tracking call does.
        UserJumper.getInstance(activity).JumpTo(activity.spUser);
    }
}
