/*
 * Handles the room result of a go-offline request. On a successful result, it mutes the local
 * audio stream, refreshes the channel's online list and counts, broadcasts the pending event
 * message, resets the channel state and posts a success message with action 6. On a null or failed
 * result, it sets the view model back to state 1 with the online status text and posts the error
 * with action 2.
 */
package com.ixveno.light.treehole.intercom;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixveno.light.R;
import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

class OfflineResultObserver implements Observer<IntercomRoomInfoBean> {
    final IntercomViewModel model;

    OfflineResultObserver(IntercomViewModel intercomViewModel) {
        this.model = intercomViewModel;
    }

    @Override
    public void onChanged(@Nullable IntercomRoomInfoBean intercomRoomInfoBean) {
        String msg;
        // Loading is hidden first on every path, including a null result.
        this.model.getIsShowLoading().setValue(Boolean.valueOf(false));
        if (intercomRoomInfoBean != null) {
            // The event is logged only for a non-null result, and it passes the server's error
            // message even on success.
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "点击下线", this.model.channelName.getValue(), "", "", "", intercomRoomInfoBean.getErrorMsg());
            if (intercomRoomInfoBean.isResult()) {
                this.model.getShowLocalUserSpeakView().setValue(Integer.valueOf(0));
                AliRtcManager.getInstance().muteLocalAudioStream(true);
                this.model.getShowLocalUserSpeakView().setValue(Integer.valueOf(0));
                IntercomViewModel intercomViewModel = this.model;
                intercomViewModel.updateChannelInfo(intercomViewModel.channelNumber.getValue(), intercomRoomInfoBean.getOnLineList(), intercomRoomInfoBean.getConnectNum(), intercomRoomInfoBean.getListenNum());
                // Creates a default EventMessage with code 18 only when none is set, so a message
                // stored earlier in the view model is posted unchanged.
                if (this.model.pendingMessage == null) {
                    this.model.pendingMessage = new EventMessage<>(18);
                }
                EventBusHelper.post(this.model.pendingMessage);
                // updateChannelInfo reads channelNumber above, before resetChannelState runs.
                this.model.resetChannelState();
                IntercomViewModel intercomViewModel2 = this.model;
                intercomViewModel2.postMessageAction(intercomViewModel2.appContext.getString(R.string.str_intercom_offline_success), 6, false);
                return;
            }
            // A result with isResult false supplies its own error text, while a null result falls
            // back to the offline-failure string resource.
            msg = intercomRoomInfoBean.getErrorMsg();
        } else {
            msg = this.model.appContext.getString(R.string.str_intercom_offline_fail);
        }
        IntercomViewModel intercomViewModel22 = this.model;
        // Restores the online state: channelState 1, connectStatus 1 and the online status text.
        intercomViewModel22.channelState = 1;
        intercomViewModel22.connectStatus.setValue(Integer.valueOf(1));
        IntercomViewModel intercomViewModel3 = this.model;
        intercomViewModel3.onlineStatusText.setValue(intercomViewModel3.resources.getString(R.string.intercom_online_status_online));
        this.model.postMessageAction(msg, 2, false);
    }
}
