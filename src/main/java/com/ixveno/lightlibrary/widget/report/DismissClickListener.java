/*
 * Closes the owning CommonReportPopupWindow through the onNoDoubleClick callback of its
 * NoDoubleClickListener base.
 */
package com.ixveno.lightlibrary.widget.report;

import android.view.View;

import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

public final class DismissClickListener extends NoDoubleClickListener {
    final CommonReportPopupWindow popupWindow;

    DismissClickListener(CommonReportPopupWindow commonReportPopupWindow) {
        this.popupWindow = commonReportPopupWindow;
    }

    @Override // com.ixveno.lightlibrary.listener.NoDoubleClickListener
    public void onNoDoubleClick(View view) {
        // The popup's own context is passed to popupWindowDismiss.
        this.popupWindow.popupWindowDismiss(this.popupWindow.getContext());
    }
}
