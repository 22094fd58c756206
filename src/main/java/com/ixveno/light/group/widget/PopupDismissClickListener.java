/*
 * On click, asks the report/share popup to close through popupWindowDismiss, passing the context
 * this listener was built with.
 */
package com.ixveno.light.group.widget;

import android.content.Context;
import android.view.View;

class PopupDismissClickListener implements View.OnClickListener {
    final ReportSharePopupWindow popup;
    final Context context;

    PopupDismissClickListener(ReportSharePopupWindow popup, Context context) {
        this.popup = popup;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        popup.popupWindowDismiss(context);
    }
}
