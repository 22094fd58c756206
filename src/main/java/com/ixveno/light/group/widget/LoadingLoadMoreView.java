/*
 * Supplies a load-more footer built from the view_loading layout. The loading and failed states
 * both map to loading_v, so a failed load looks the same as one still in progress.
 */
package com.ixveno.light.group.widget;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

public class LoadingLoadMoreView extends BaseLoadMoreView {

    @Override
    public View getRootView(ViewGroup parent) {
        return AdapterUtilsKt.getItemView(parent, R.layout.view_loading);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.loading_v);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        // This returns the same view as getLoadingView.
        return holder.getView(R.id.loading_v);
    }
}
