package com.ixveno.light.fragment;

import com.ixveno.lightlibrary.db.entity.IMChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MarkChannelReadAction extends Lambda implements Function0 {
    final IMChannel imChannel;
    final ChannelLongClickListener listener;
    final int position;

    @Override
    public Object invoke() {
        markRead();
        // Returns Unit so the call fits Function0.
        return Unit.INSTANCE;
    }

    public final void markRead() {
        this.listener.fragment.setRead(this.imChannel, this.position);
    }

    MarkChannelReadAction(ChannelLongClickListener channelLongClickListener, IMChannel iMChannel, int i) {
        super(0);
        this.listener = channelLongClickListener;
        this.imChannel = iMChannel;
        this.position = i;
    }
}
