/*
 * Click handling for the overlay's views: a view with the icon id reopens the intercom screen for
 * the channel stored in BaseApplication and drops any error popup, while the cancel id either
 * leaves at once for role 0 or asks for confirmation first.
 */
package com.ixveno.light.treehole.service;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.treehole.intercom.IntercomActivity;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

class FloatClickListener implements View.OnClickListener {

    final IntercomService service;

    FloatClickListener(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public void onClick(View v) {
        // NEW_TASK is needed because the activity is started from the application context, which
        // has no task of its own.
        if (v.getId() == R.id.icon) {
            Intent intent = new Intent(service.getApplicationContext(), IntercomActivity.class);
            intent.putExtra("channelNo", BaseApplication.mChannelNo);
            intent.putExtra("channelName", BaseApplication.mChannelName);
            intent.putExtra("is_from_channel", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.getApplicationContext().startActivity(intent);
            if (service.netErrorPopup != null) {
                service.netErrorPopup.dismiss();
                service.netErrorPopup = null;
            }
        } else if (v.getId() == R.id.cancel) {
            if (service.channelRole == 0) {//观众直接退出
                EventBusHelper.post(new EventMessage(90000008));
                service.exitIntercom();
            } else {
                // Other roles close the error popup and go through the confirmation dialog
                // instead.
                if (service.netErrorPopup != null) {
                    service.netErrorPopup.dismiss();
                    service.netErrorPopup = null;
                }
                service.showExitDialog(v);
            }
        }
    }
}
