/*
 * Click handler that, each time onNoDoubleClick is invoked, posts an event-bus message built from
 * the fixed code 130006 and the code given at construction.
 */
package com.ixveno.light.rtc;

import android.view.View;

import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.util.EventBusHelper;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class SafeClickListener extends DebouncedClickListener {

    final AliRtcManager manager;
    final int code;

    SafeClickListener(AliRtcManager manager, int code) {
        this.manager = manager;
        this.code = code;
    }

    @Override
    public void onNoDoubleClick(View v) {
        EventBusHelper.post(new EventMessage<>(130006, code));
    }

}
