/*
 * Marks the channel at a captured row position as read in the IM channel store, then redraws only
 * that row.
 */
package com.ixveno.light.fragment;

import com.ixveno.lightlibrary.db.IMChannelHelper;
import com.ixveno.lightlibrary.db.entity.IMChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MarkItemReadAction extends Lambda<Unit> implements Function0<Unit> {
    final TodoItemClickListener listener;
    final int position;

    @Override
    public Unit invoke() {
        markRead();
        return Unit.INSTANCE;
    }

    public final void markRead() {
        // The channel is looked up by position when the action runs, not when it was created.
        IMChannelHelper.INSTANCE.setRead((IMChannel) this.listener.fragment.getMAdapter().getData().get(this.position));
        // Only this one item is notified, not the whole list.
        this.listener.fragment.getMAdapter().refreshNotifyItemChanged(this.position);
    }

    MarkItemReadAction(TodoItemClickListener todoItemClickListener, int i) {
        super(0);
        this.listener = todoItemClickListener;
        this.position = i;
    }
}
