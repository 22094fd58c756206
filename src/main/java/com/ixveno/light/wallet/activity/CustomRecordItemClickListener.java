/*
 * Opens the detail screen for a tapped consumption record, passing the record found at the clicked
 * position in the activity's adapter data.
 */
package com.ixveno.light.wallet.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

final class CustomRecordItemClickListener implements OnItemClickListener {
    final CustomRecordActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The position indexes the adapter's data list directly and must lie within that list's
        // bounds.
        CustomDetailActivity.Companion.launch(this.activity, this.activity.getMAdapter().getData().get(position));
    }

    CustomRecordItemClickListener(CustomRecordActivity activity) {
        this.activity = activity;
    }
}
