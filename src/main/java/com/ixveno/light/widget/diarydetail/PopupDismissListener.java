/*
 * Restores the host activity's background to full opacity (1.0) when the reply popup closes,
 * undoing the 0.5 dimming applied when the popup is shown.
 */
package com.ixveno.light.widget.diarydetail;

import android.widget.PopupWindow;

import com.ixveno.lightlibrary.util.SystemUtils;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final ReplyListLongClickListener listener;


    PopupDismissListener(ReplyListLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        SystemUtils.setBackgroundAlpha(listener.replyListView.hostActivity, 1.0f);
    }

}
