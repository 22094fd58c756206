/*
 * Handles a lost RTC connection on the main thread. For user roles 1 and 2 it first stops the
 * activity's timers, leaves the RTC channel and exits the chat room; any other role only gets the
 * tip. It then replaces any visible tip popup with a connection-lost tip that has a retry
 * listener. Showing the tip is posted to the root layout, so it happens in ShowRoomPopupTask after
 * this run returns.
 */
package com.ixveno.light.studyroom.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.rtc.AliRtcManager;
import com.ixveno.lightlibrary.widget.TipPopupWindow;

class ConnectionLostTask implements Runnable {
    final RtcEventListener owner;
    @Override
    public void run() {
        if (owner.activity.userRole == 2 || owner.activity.userRole == 1) {
            owner.activity.disposeTimers();
            AliRtcManager.getInstance().leaveChannel();
            owner.activity.exitChatRoom();
        }
        /**
         * 创建提示框，提示连接已断开
         */
        TextView textView = (TextView) LayoutInflater.from(owner.activity).inflate(R.layout.popupwindow_tip_textview_video, null);
        textView.setText(R.string.str_room_status_connection_lost);

        /**
         * 如果提示框正在显示则先取消显示
         */
        if (owner.activity.popupWindow != null && owner.activity.popupWindow.isShowing()) {
            owner.activity.popupWindow.dismiss();
        }
        // The new popup must be stored on the activity before posting, because ShowRoomPopupTask
        // reads activity.popupWindow when it runs.
        owner.activity.popupWindow = new TipPopupWindow(owner.activity, textView, new RetryClickListener(this), false, true, false);
        owner.activity.rootLayout.post(new ShowRoomPopupTask(this));
    }

    ConnectionLostTask(RtcEventListener l) {
        owner = l;
    }
}
