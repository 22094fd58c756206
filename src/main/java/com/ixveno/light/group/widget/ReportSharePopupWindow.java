/*
 * Report/share popup built on AnimatedPopupWindow. The report and share entries both send clicks
 * to the caller's listener, while cancel closes the popup through PopupDismissClickListener.
 */
package com.ixveno.light.group.widget;

import android.content.Context;

import com.ixveno.light.R;
import android.view.View;
import com.ixveno.lightlibrary.widget.AnimatedPopupWindow;

/**
 * 分享举报 popup
 */
public class ReportSharePopupWindow extends AnimatedPopupWindow {

    public ReportSharePopupWindow(Context context, View.OnClickListener clickListener) {
        super(context, R.layout.popupwindow_share_report_team);
        // The report and share entries share one listener, which must check the view ID to tell
        // them apart.
        contentView.findViewById(R.id.tv_report).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_share).setOnClickListener(clickListener);
        contentView.findViewById(R.id.popupwindow_cancel_tv).setOnClickListener(new PopupDismissClickListener(this, context));
    }

}
