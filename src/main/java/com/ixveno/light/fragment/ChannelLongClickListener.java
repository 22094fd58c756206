/*
 * Handles a long press on a channel row by opening the fragment's action dialog for that channel,
 * with its pin and mark-read callbacks bound to the pressed channel and its position.
 */
package com.ixveno.light.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.lightlibrary.db.entity.IMChannel;

final class ChannelLongClickListener implements OnItemLongClickListener {
    final TodoFragment fragment;

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The pressed position indexes the adapter's data list directly, so that list and the
        // displayed rows must stay aligned.
        IMChannel tc = (IMChannel) this.fragment.getMAdapter().getData().get(position);
        this.fragment.getChannelActionDlg().onTop(new PinChannelAction(this, tc)).onRead(new MarkChannelReadAction(this, tc, position)).setData(tc).show();
        // Returning true consumes the long press.
        return true;
    }

    ChannelLongClickListener(TodoFragment todoFragment) {
        this.fragment = todoFragment;
    }
}
