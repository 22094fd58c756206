/*
 * Dialog callback that pins the captured channel to the top in the IM channel store, then
 * refreshes the whole adapter.
 */
package com.ixveno.light.fragment;

import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PinChannelAction extends Lambda implements Function0 {
    final IMChannel imChannel;
    final ChannelLongClickListener listener;

    @Override
    public Object invoke() {
        pinTop();
        return Unit.INSTANCE;
    }

    public final void pinTop() {
        IMChannelHelper.INSTANCE.setTop(this.imChannel);
        // Full refresh here, unlike the single-row update MarkItemReadAction uses after marking a
        // channel read.
        this.listener.fragment.getMAdapter().refresh();
    }

    PinChannelAction(ChannelLongClickListener channelLongClickListener, IMChannel iMChannel) {
        super(0);
        this.listener = channelLongClickListener;
        this.imChannel = iMChannel;
    }
}
