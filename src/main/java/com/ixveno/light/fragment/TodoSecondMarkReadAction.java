package com.ixveno.light.fragment;

import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TodoSecondMarkReadAction extends Lambda implements Function0 {
    final TodoFragment fragment;
    final IMChannel imChannel;
    /**
     * Set once at construction; it must still refer to the channel's row when invoke runs.
     */
    final int position;

    @Override
    public Object invoke() {
        markRead();
        return Unit.INSTANCE;
    }

    public final void markRead() {
        // The read mark is stored before the adapter refresh is requested.
        IMChannelHelper.INSTANCE.setRead(this.imChannel);
        this.fragment.getMAdapter().refreshNotifyItemChanged(this.position);
    }

    TodoSecondMarkReadAction(TodoFragment $outer, IMChannel $channelId, int $position) {
        super(0);
        this.fragment = $outer;
        this.imChannel = $channelId;
        this.position = $position;
    }
}
