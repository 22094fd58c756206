/*
 * Applies the reply to a go-online request to the intercom view model. The loading flag is always
 * cleared. On success the observer unmutes local audio, publishes the online users, sets
 * connectStatus and channelState to 1, starts the live-time heartbeat, refreshes channel info and
 * posts a success message. A null or failed reply sets channelState 0 and connectStatus -1, shows
 * offline text and posts a failure message with action 2.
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

class OnlineClickObserver implements Observer<IntercomRoomInfoBean> {
    final IntercomViewModel viewModel;

    OnlineClickObserver(IntercomViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onChanged(@Nullable IntercomRoomInfoBean intercomRoomInfoBean) {
        String string;
        this.viewModel.getIsShowLoading().setValue(false);
        if (intercomRoomInfoBean != null) {
            // released is cleared for any non-null reply, successful or not. The click is also
            // reported with the server's message in both cases.
            this.viewModel.released = false;
            EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "点击上线", intercomRoomInfoBean.getChannelName(), "", "", "", intercomRoomInfoBean.getErrorMsg());
            if (intercomRoomInfoBean.isResult()) {
                // Local audio is unmuted before any online state is published.
                AliRtcManager.getInstance().muteLocalAudioStream(false);
                this.viewModel.getChannelUserInfoList().setValue(intercomRoomInfoBean.getOnLineList());
                this.viewModel.connectStatus.setValue(Integer.valueOf(1));
                this.viewModel.channelState = 1;
                this.viewModel.onlineStatusText.setValue(this.viewModel.resources.getString(R.string.intercom_online_status_online));
                this.viewModel.startLiveTimeHeartBeat();
                this.viewModel.updateChannelInfo(this.viewModel.channelNumber.getValue(), intercomRoomInfoBean.getOnLineList(), intercomRoomInfoBean.getConnectNum(), intercomRoomInfoBean.getListenNum());
                // lastMessage is created lazily as event type 19, so the in-room branch below
                // never posts null.
                if (this.viewModel.lastMessage == null) {
                    this.viewModel.lastMessage = new EventMessage<>(19);
                }
                // Outside a room, postIntercomEvent runs with the stored channel. Inside one, the last
                // message is posted again.
                if (!this.viewModel.inRoom) {
                    this.viewModel.postIntercomEvent(this.viewModel.channelName.getValue(), this.viewModel.channelType, this.viewModel.channelNumber.getValue());
                } else {
                    EventBusHelper.post(this.viewModel.lastMessage);
                }
                IntercomViewModel intercomViewModel = this.viewModel;
                // Action 6 is used for this success message; the failure path below uses action 2.
                intercomViewModel.postMessageAction(intercomViewModel.appContext.getString(R.string.str_intercom_online_success), 6, false);
                return;
            }
            // A failed reply uses the server's error text; a null reply falls back to the local
            // failure string.
            string = intercomRoomInfoBean.getErrorMsg();
        } else {
            string = this.viewModel.appContext.getString(R.string.str_intercom_online_fail);
        }
        this.viewModel.channelState = 0;
        this.viewModel.connectStatus.setValue(Integer.valueOf(-1));
        this.viewModel.onlineStatusText.setValue(this.viewModel.resources.getString(R.string.intercom_online_status_offline));
        this.viewModel.postMessageAction(string, 2, false);
    }
}
