package com.ixveno.light.vlog.activity.createTemplate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

final class ItemClickForwarder implements OnItemChildClickListener
{
    final EffortOneDayActivity activity;
    
    ItemClickForwarder(final EffortOneDayActivity activity) 
    {
        this.activity = activity;
    }
    
    @Override
    public final void onItemChildClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int n) {
        final EffortOneDayActivity activity = this.activity;
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        // Taps on a row's 播放, 日期, 上移 and 删除 go to the handler; a null adapter throws before it
        // is reached.
        activity.onItemChildClick(adapter, view, n);
    }
}
