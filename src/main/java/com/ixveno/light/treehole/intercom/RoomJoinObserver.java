/*
 * Applies the reply to a join-room request to the intercom view model. A successful reply leaves
 * any joined room, then copies the channel name, token, chat room id, id and RTC credentials into
 * the model. It then logs an analytics event chosen by changeType and refreshes the channel info.
 * Unless the server reports the channel full, it also posts the intercom event, starts the
 * heartbeat and broadcasts event 16. Failures post message action 4 for error code 7500008 and
 * action 1 otherwise, then push msgAction to its LiveData. A null reply only clears loading.
 */
package com.ixveno.light.treehole.intercom;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.analytics.EventTracker;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.alirtc.RtcAuthInfo;
import com.ixveno.lightlibrary.util.EventBusHelper;

class RoomJoinObserver implements Observer<IntercomRoomInfoBean> {
    final IntercomViewModel viewModel;

    RoomJoinObserver(IntercomViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onChanged(@Nullable IntercomRoomInfoBean intercomRoomInfoBean) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        if (intercomRoomInfoBean != null) {
            // roomClient may be null; the heartbeat call is then skipped.
            if (this.viewModel.roomClient != null) {
                this.viewModel.roomClient.exceptionHeartBeat(this.viewModel);
            }
            if (intercomRoomInfoBean.isResult()) {
                this.viewModel.getShowLocalUserSpeakView().setValue(Integer.valueOf(0));
                this.viewModel.released = false;
                // exitRoomIfJoined runs before the new channel's name, token and ids overwrite the
                // model's fields.
                this.viewModel.exitRoomIfJoined();
                this.viewModel.channelName.setValue(intercomRoomInfoBean.getChannelName());
                this.viewModel.channelType = intercomRoomInfoBean.getToken();
                this.viewModel.chatRoomId = intercomRoomInfoBean.getChatRoomId();
                this.viewModel.forwardType = intercomRoomInfoBean.getId();
                // RTC credentials are rebuilt only when rtcInfo is present; otherwise the previous
                // rtcAuthInfo stays in place.
                if (!(intercomRoomInfoBean.getRtcInfo() == null)) {
                    this.viewModel.rtcAuthInfo = new RtcAuthInfo();
                    this.viewModel.rtcAuthInfo.setAppId(intercomRoomInfoBean.getRtcInfo().getAppID());
                    this.viewModel.rtcAuthInfo.setUserId(intercomRoomInfoBean.getRtcInfo().getUserID());
                    this.viewModel.rtcAuthInfo.setChannelId(intercomRoomInfoBean.getRtcInfo().getChannelID());
                    this.viewModel.rtcAuthInfo.setNonce(intercomRoomInfoBean.getRtcInfo().getNonce());
                    this.viewModel.rtcAuthInfo.setTimestamp(intercomRoomInfoBean.getRtcInfo().getTimestamp());
                    this.viewModel.rtcAuthInfo.setToken(intercomRoomInfoBean.getRtcInfo().getToken());
                    // getGSLB must be non-null whenever rtcInfo is present, since toArray is
                    // called on it directly.
                    this.viewModel.rtcAuthInfo.setGslb(intercomRoomInfoBean.getRtcInfo().getGSLB().toArray(new String[0]));
                }
                String code = intercomRoomInfoBean.getCode();
                // changeType 0, 1 and 2 each log a different action label; any other value logs
                // nothing.
                if (this.viewModel.changeType == 0) {
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "滑动频道", this.viewModel.channelName.getValue(), "", "", "", intercomRoomInfoBean.getErrorMsg());
                } else if (this.viewModel.changeType == 1) {
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "输入频道", this.viewModel.channelName.getValue(), "", "", "", intercomRoomInfoBean.getErrorMsg());
                } else if (this.viewModel.changeType == 2) {
                    EventTracker.pageClickEvent(BaseApplication.app.getFromPage(), "树洞频道连线页", "切换频道", this.viewModel.channelName.getValue(), "", "", "", intercomRoomInfoBean.getErrorMsg());
                }
                // The code is compared as a string. 6000702 stores the server's message in
                // channelFullError, and any other code resets it to null, which the check below
                // depends on.
                if ("6000702".equals(code)) {
                    this.viewModel.channelFullError.setValue(intercomRoomInfoBean.getErrorMsg());
                } else {
                    this.viewModel.channelFullError.setValue(null);
                }
                // maxChannel is the total room count divided by 100 as a float, so 250 rooms give
                // 2.5.
                this.viewModel.maxChannel = ((float) intercomRoomInfoBean.getTotalRoomNum()) / 100.0f;
                String channelNo = intercomRoomInfoBean.getChannelNo();
                // postValue delivers the channel number later on the main thread, unlike the
                // setValue calls around it.
                this.viewModel.statusMessage.postValue(channelNo);
                this.viewModel.reportPageClick();
                this.viewModel.updateChannelInfo(channelNo, intercomRoomInfoBean.getOnLineList(), intercomRoomInfoBean.getConnectNum(), intercomRoomInfoBean.getListenNum());
                // postIntercomEvent, the heartbeat and event 16 run only when channelFullError is null.
                if (this.viewModel.channelFullError.getValue() == null) {
                    this.viewModel.postIntercomEvent(this.viewModel.channelName.getValue(), this.viewModel.channelType, channelNo);
                    this.viewModel.startLiveTimeHeartBeat();
                    EventBusHelper.post(new EventMessage<>(16, this.viewModel.chatRoomId));
                }
            } else if (intercomRoomInfoBean.getErrorCode() == 7500008) {
                this.viewModel.postMessageAction(intercomRoomInfoBean.getErrorMsg(), 4, true);
                this.viewModel.getMsgWithActionModelMutableLiveData().setValue(this.viewModel.msgAction);
            } else {
                this.viewModel.postMessageAction(intercomRoomInfoBean.getErrorMsg(), 1, false);
                this.viewModel.getMsgWithActionModelMutableLiveData().setValue(this.viewModel.msgAction);
            }
        }
    }
}
