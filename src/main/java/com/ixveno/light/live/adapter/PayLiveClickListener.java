package com.ixveno.light.live.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.live.activity.PayLiveDetailActivity;
import com.ixveno.light.live.bean.LiveScheduleInfoBO;

import kotlin.jvm.internal.Ref;

/**
 * Opens PayLiveDetailActivity for a tapped schedule entry. The adapter supplies the Context, and
 * adapterRef holds the inner ScheduleInfoAdapter whose data list the click position indexes.
 */
final class PayLiveClickListener implements OnItemClickListener {
    final LiveScheduleAdapter adapter;
    /**
     * Read at click time, so each click uses whatever adapter was last stored in element.
     */
    final Ref.ObjectRef adapterRef;

    PayLiveClickListener(LiveScheduleAdapter adapter, Ref.ObjectRef adapterRef) {
        this.adapter = adapter;
        this.adapterRef = adapterRef;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        PayLiveDetailActivity.Companion companion = PayLiveDetailActivity.Companion;
        Context context = adapter.getContext();
        // The position indexes the ScheduleInfoAdapter's list, not the outer adapter's list.
        // element must hold a ScheduleInfoAdapter and the entry must have a pay_live, or the cast
        // or getId call fails.
        String id = ((LiveScheduleInfoBO) ((LiveScheduleAdapter.ScheduleInfoAdapter) adapterRef.element).getData()
                .get(position)).getPay_live().getId();
        companion.launch(context, id);
    }
}
