/*
 * A Kotlin no-argument lambda used by LiveAbnormalDialogProvider. It reopens the paid live held in
 * the activity's mOnlinePayLiveBean through LiveOpenActivity. It does nothing when no live is
 * held.
 */
package com.ixveno.light.activity;

import com.ixveno.light.bean.live.StartPayLiveBeanKt;
import com.ixveno.light.live.activity.LiveOpenActivity;
import com.ixveno.light.live.bean.OnlinePayLiveBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LaunchPayLiveAction extends Lambda implements Function0 {
    final LiveAbnormalDialogProvider provider;

    @Override
    public Object invoke() {
        launchPayLive();
        return Unit.INSTANCE;
    }

    public final void launchPayLive() {
        OnlinePayLiveBO onlinePayLiveBO = provider.activity.mOnlinePayLiveBean;
        if (onlinePayLiveBO != null) {
            // Type 2 launches with mode 1 and pay_live_id; any other type uses mode 0 and id. For
            // example, type 2 with pay_live_id 9 and id 4 passes 1 and 9, while type 1 passes 0
            // and 4. The pull stream must be present for its RTC address to be formatted.
            LiveOpenActivity.Companion.launch(provider.activity,
                    onlinePayLiveBO.getType() == 2 ? 1 : 0,
                    onlinePayLiveBO.getType() == 2 ? onlinePayLiveBO.getPay_live_id() :
                            onlinePayLiveBO.getId(), onlinePayLiveBO.getTitle(),
                    onlinePayLiveBO.getChat_room_id(),
                    StartPayLiveBeanKt.formateRTC(onlinePayLiveBO.getPull_stream().getRtc()),
                    onlinePayLiveBO.getTime());
        }
    }

    LaunchPayLiveAction(LiveAbnormalDialogProvider provider) {
        super(0);
        this.provider = provider;
    }
}
