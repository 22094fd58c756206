/*
 * Runs a ReportItem's callback when its row is clicked, through the onNoDoubleClick callback of
 * the NoDoubleClickListener base.
 */
package com.ixveno.lightlibrary.widget.report;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class ReportItemClickListener extends NoDoubleClickListener {
    final CommonReportPopupWindow.ReportItem item;

    ReportItemClickListener(CommonReportPopupWindow.ReportItem reportItem) {
        this.item = reportItem;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // The callback is read at click time, so a later setOnItemClicked on the item takes effect
        // without rebinding.
        this.item.getOnItemClicked().invoke();
    }
}
