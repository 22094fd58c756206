/*
 * Supplies a load-more footer built from the horizontal_loadmore_view layout. Each load state
 * (loading, complete, end, failed) is mapped to its own child view inside that layout. The view
 * IDs used here must exist in that layout.
 */
package com.ixveno.light.group.widget;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.util.AdapterUtilsKt;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;

public class HorizontalLoadMoreView extends BaseLoadMoreView {


    @Override
    public View getRootView(ViewGroup parent) {
        // Inflates the footer layout against the parent list.
        return AdapterUtilsKt.getItemView(parent, R.layout.horizontal_loadmore_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.progressBar_layout);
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
        // The failed state shows the error_text_tip view.
        return holder.getView(R.id.error_text_tip);
    }
}
