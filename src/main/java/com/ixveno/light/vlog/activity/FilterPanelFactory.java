/*
 * Builds the filter panel view for the record activity. It inflates the panel layout against the
 * activity's frame layout without attaching it and fills the panel's horizontal RecyclerView with
 * a RecordFilterAdapter. It then routes item clicks to FilterItemClickListener, which reaches the
 * activity through this factory.
 */
package com.ixveno.light.vlog.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.vlog.adapter.RecordFilterAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterPanelFactory extends Lambda<View> implements Function0<View> {
    final RecordActivity activity;

    FilterPanelFactory(RecordActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final View invoke() {
        // attachToRoot is false, so the parent only supplies layout parameters and the caller
        // decides when to add the returned view.
        View view = this.activity.getLayoutInflater().inflate(R.layout.item_lvjin, (FrameLayout) this.activity._$_findCachedViewById(ViewIds.frameLayout), false);
        // Giving the panel a click listener makes it clickable, so taps on its background are
        // consumed instead of reaching the views beneath it.
        view.setOnClickListener(EmptyClickListener.INSTANCE);
        RecordFilterAdapter adapter = new RecordFilterAdapter(this.activity);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.rl_lvjin);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rl_lvjin");
        recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        RecyclerView recyclerView2 = (RecyclerView) view.findViewById(ViewIds.rl_lvjin);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rl_lvjin");
        recyclerView2.setAdapter(adapter);
        adapter.setOnItemClickListener(new FilterItemClickListener(adapter, this));
        return view;
    }
}
