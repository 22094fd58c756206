/*
 * Agree-button handler: stores today's date for the current user, notifies the live-room API,
 * dismisses the popup, then passes the popup's stored position to its listener.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class AgreeClickListener implements View.OnClickListener {
    final ApplyNoticePopup popup;

    AgreeClickListener(ApplyNoticePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        // The key is the constant plus the uid, so each account keeps its own date; for example,
        // uid 42 gives a key ending in 42.
        SpUtils.saveString("SP_LIVEROOM_HAS_NOTICE_DATE",
                "SP_LIVEROOM_HAS_NOTICE_DATE" + BaseApplication.app.getUid(),
                today);
        LiveRoomApi.obtain().updateLivingApplyNotice();
        popup.dismiss();
        popup.listener.onAgree(popup.selectedPosition);
    }
}
