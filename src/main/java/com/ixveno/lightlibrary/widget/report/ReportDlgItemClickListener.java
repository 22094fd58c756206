package com.ixveno.lightlibrary.widget.report;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

final class ReportDlgItemClickListener implements OnItemClickListener {
    final ReportDlg dialog;

    ReportDlgItemClickListener(ReportDlg reportDlg) {
        this.dialog = reportDlg;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Dismisses first, then reports the choice.
        this.dialog.dismiss();
        // The position indexes the adapter's current data, which must still match the list shown.
        this.dialog.selectReason(this.dialog.getAdapter().getData().get(position));
    }
}
