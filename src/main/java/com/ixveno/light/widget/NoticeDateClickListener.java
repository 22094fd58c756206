/*
 * Handles agreement in ApplyNoticePopup. It stores today's date as a yyyy-MM-dd string through
 * SpUtils, tells the server via LiveRoomApi, closes the popup and then reports the popup's
 * selectedPosition to its listener.
 */
package com.ixveno.light.widget;

import android.view.View;

import com.ixveno.light.api2.LiveRoomApi;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class NoticeDateClickListener implements View.OnClickListener {
    final ApplyNoticePopup parent;

    NoticeDateClickListener(ApplyNoticePopup applyNoticePopup) {
        parent = applyNoticePopup;
    }

    @Override
    public void onClick(View view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        // Remember per user that today's notice has been shown
        SpUtils.saveString("SP_LIVEROOM_HAS_NOTICE_DATE", "SP_LIVEROOM_HAS_NOTICE_DATE" + BaseApplication.app.getUid(), today);
        LiveRoomApi.obtain().updateLivingApplyNotice();
        parent.dismiss();
        // Runs after dismiss, so the listener sees the popup already closed.
        parent.listener.onAgree(parent.selectedPosition);
    }
}
