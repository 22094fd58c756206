/*
 * Names the live kind for LiveOpenActivity from its forward data. Forwarding type 20 gives
 * "freeLive", any other type gives "payLive", and missing forward data gives null.
 * ForwardDataProvider sets 20 for lives that are not type 1 and 21 for type 1.
 */
package com.ixveno.light.live.activity;

import com.ixveno.lightlibrary.share.ForwardShareInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LiveTypeProvider extends Lambda<String> implements Function0<String> {
    final LiveOpenActivity activity;

    @Override
    public final String invoke() {
        ForwardShareInfo forwardData = this.activity.getMForwardData();
        String type = null;
        if (forwardData != null) {
            if (forwardData.getContentForwardingType() == 20) {
                type = "freeLive";
            } else {
                type = "payLive";
            }
        }

        return type;
    }

    LiveTypeProvider(LiveOpenActivity activity) {
        super(0);
        this.activity = activity;
    }
}
