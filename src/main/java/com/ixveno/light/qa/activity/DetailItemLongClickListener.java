/*
 * Handles a long press on a QaInfoAdapter row by loading that row's QaInfoBO into the activity's
 * report dialog and showing it. Each press reuses whatever dialog getMReportDlg3 returns.
 */
package com.ixveno.light.qa.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.qa.adapter.QaInfoAdapter;
import com.ixveno.light.qa.bean.QaInfoBO;

final class DetailItemLongClickListener implements OnItemLongClickListener {
    final QaInfoAdapter adapter;
    final QaDetailActivity activity;

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        QaInfoBO info = (QaInfoBO) this.adapter.getData().get(position);
        // show is called on the value that setData returns, so the data is in place before the
        // dialog appears.
        activity.getMReportDlg3().setData(info).show();
        // Returning true marks the long press as handled by this listener.
        return true;
    }

    DetailItemLongClickListener(QaInfoAdapter adapter, QaDetailActivity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }
}
