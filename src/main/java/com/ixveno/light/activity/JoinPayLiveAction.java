/*
 * A Kotlin no-argument lambda used by LiveAbnormalDialogProvider. When invoked, it closes the paid
 * live held in the activity's mOnlinePayLiveBean, using that live's id and type. It does nothing
 * when no live is held and returns Unit.
 */
package com.ixveno.light.activity;

import com.ixveno.light.live.bean.OnlinePayLiveBO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class JoinPayLiveAction extends Lambda implements Function0 {
    final LiveAbnormalDialogProvider provider;

    @Override
    public Object invoke() {
        closeLive();
        return Unit.INSTANCE;
    }

    public final void closeLive() {
        OnlinePayLiveBO onlinePayLiveBO = provider.activity.mOnlinePayLiveBean;
        if (onlinePayLiveBO != null) {
            provider.activity.closeLive(onlinePayLiveBO.getId(), onlinePayLiveBO.getType());
        }
    }

    JoinPayLiveAction(LiveAbnormalDialogProvider provider) {
        // An arity of 0 matches Function0.
        super(0);
        this.provider = provider;
    }

}
