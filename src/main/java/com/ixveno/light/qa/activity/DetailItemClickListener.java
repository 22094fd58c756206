/*
 * Opens QaDetailListActivity for the tapped row of a QaInfoAdapter. It passes that row's QaInfoBO
 * and uses the held QaDetailActivity as the launching context.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.qa.adapter.QaInfoAdapter;
import com.ixveno.light.qa.bean.QaInfoBO;

final class DetailItemClickListener implements OnItemClickListener {
    final QaInfoAdapter adapter;
    final QaDetailActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Reads the row from the captured adapter, not from the callback's adapter argument.
        // Position must index its data list: position 2 gives the third QaInfoBO, and an
        // out-of-range position makes get throw.
        QaDetailListActivity.Companion.launch(activity, (QaInfoBO) this.adapter.getData().get(position));
    }

    DetailItemClickListener(QaInfoAdapter adapter, QaDetailActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }
}
