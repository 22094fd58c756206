/*
 * Applies a room-info reply to the intercom view model. It always clears loading and movable. A
 * non-null reply also stores the id as forwardType, calls the room client's exceptionHeartBeat and
 * refreshes the channel info with the online list and counts. When the reply succeeds and lists
 * the current user, the model is marked online.
 */
package com.ixveno.light.treehole.intercom;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.ixveno.light.R;
import com.ixveno.light.bean.InterComRoomUserBO;
import com.ixveno.light.bean.IntercomRoomInfoBean;
import com.ixveno.lightlibrary.BaseApplication;

import java.util.List;

class RoomInfoObserver implements Observer<IntercomRoomInfoBean> {
    final IntercomViewModel viewModel;

    RoomInfoObserver(IntercomViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void onChanged(@Nullable IntercomRoomInfoBean intercomRoomInfoBean) {
        this.viewModel.loading.setValue(Boolean.valueOf(false));
        this.viewModel.movable.setValue(Boolean.valueOf(false));
        if (intercomRoomInfoBean != null) {
            this.viewModel.forwardType = intercomRoomInfoBean.getId();
            // roomClient may be null, in which case the heartbeat call is skipped but the rest
            // still runs.
            if (this.viewModel.roomClient != null) {
                this.viewModel.roomClient.exceptionHeartBeat(this.viewModel);
            }
            List<InterComRoomUserBO> onLineList = intercomRoomInfoBean.getOnLineList();
            IntercomViewModel intercomViewModel = this.viewModel;
            // Channel info is refreshed even for a failed reply; only the online check below needs
            // success.
            intercomViewModel.updateChannelInfo(intercomViewModel.channelNumber.getValue(), onLineList, intercomRoomInfoBean.getConnectNum(), intercomRoomInfoBean.getListenNum());
            if (intercomRoomInfoBean.isResult() && onLineList != null) {
                for (InterComRoomUserBO interComRoomUserBO : onLineList) {
                    // The loop stops at the first entry whose id equals the app's uid. If none
                    // matches, channelState and connectStatus keep their old values; they are
                    // never set offline here.
                    if (interComRoomUserBO != null && interComRoomUserBO.getId() == BaseApplication.app.getUid()) {
                        IntercomViewModel intercomViewModel2 = this.viewModel;
                        intercomViewModel2.channelState = 1;
                        intercomViewModel2.connectStatus.setValue(Integer.valueOf(1));
                        IntercomViewModel intercomViewModel3 = this.viewModel;
                        intercomViewModel3.onlineStatusText.setValue(intercomViewModel3.resources.getString(R.string.intercom_online_status_online));
                        return;
                    }
                }
            }
        }
    }
}
