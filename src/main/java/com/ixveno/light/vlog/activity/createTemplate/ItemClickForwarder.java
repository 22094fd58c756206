package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

final class ItemClickForwarder implements OnItemClickListener
{
    final EffortOneDayActivity activity;
    
    ItemClickForwarder(final EffortOneDayActivity activity) 
    {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int n) {
        final EffortOneDayActivity activity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull((Object)adapter, "adapter");
        // Row taps go to the same handler as child-view taps; a null adapter throws before it is
        // reached.
        activity.onItemChildClick(adapter, view, n);
    }
}
