/*
 * Once the NIM UI kit reports that initialisation has finished, registers MainActivity's
 * inCommingMsg observer for received messages; the true flag subscribes rather than unsubscribes,
 * and observation starts only after initialisation.
 */
package com.ixveno.light.activity;

import com.netease.nim.uikit.api.UIKitInitStateListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

final class MainUIKitInitListener implements UIKitInitStateListener {
    final MainActivity activity;

    @Override
    public final void onFinish() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage((Observer) this.activity.inCommingMsg, true);
    }

    MainUIKitInitListener(MainActivity activity) {
        this.activity = activity;
    }
}
