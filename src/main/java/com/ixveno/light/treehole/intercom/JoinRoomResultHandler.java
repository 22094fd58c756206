/*
 * Handles the result of a room join for the activity reached through
 * emptyRoomClickListener.callback.activity. A successful result opens IntercomActivity for the
 * returned channel number. A failure with one particular error code shows the low-version popup
 * with the server's message, and any other failure shows that message as a toast.
 */
package com.ixveno.light.treehole.intercom;

import android.app.Activity;
import android.content.Intent;

import com.ixveno.light.treehole.service.IntercomService;
import com.ixveno.lightlibrary.bean.intercom.IntercomRoomBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class JoinRoomResultHandler extends Lambda implements Function1 {
    final EmptyRoomClickListener emptyRoomClickListener;

    @Override
    public Object invoke(Object o) {
        invoke((IntercomRoomBean) o);
        return Unit.INSTANCE;
    }

    public final void invoke(IntercomRoomBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        if (bean.isResult()) {
            // IntercomService decides whether entering this channel may go ahead; when it returns
            // false, no screen is opened and nothing else is shown.
            boolean can = IntercomService.unConnectBeforeEnterNotSameChannel(emptyRoomClickListener.callback.activity, bean.getChannelNo());
            if (can) {
                Activity activity = this.emptyRoomClickListener.callback.activity;
                Intent intent = new Intent(activity, IntercomActivity.class);
                intent.putExtra("channelNo", bean.getChannelNo());
                activity.startActivity(intent);
            }

        } else if (bean.getErrorCode() == 7500008) {
            // this error code asks for a newer app version
            emptyRoomClickListener.callback.activity.showLowVersionPopup(false, bean.getErrorMsg());
        } else {
            emptyRoomClickListener.callback.activity.showToast(bean.getErrorMsg(), false);
        }
    }

    JoinRoomResultHandler(EmptyRoomClickListener emptyRoomClickListener) {
        super(1);
        this.emptyRoomClickListener = emptyRoomClickListener;
    }
}
