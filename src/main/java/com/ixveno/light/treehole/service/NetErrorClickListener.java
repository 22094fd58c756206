/*
 * Click handler for the network-error popup: it posts event code 90000008, then ends the session
 * through exitIntercom, the same sequence as the exit dialog's confirm.
 */
package com.ixveno.light.treehole.service;

import android.view.View;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;

class NetErrorClickListener implements View.OnClickListener {

    final IntercomService service;

    NetErrorClickListener(IntercomService intercomService) {
        this.service = intercomService;
    }

    @Override
    public void onClick(View v) {
        EventBusHelper.post(new EventMessage(90000008));
        service.exitIntercom();
    }
}
