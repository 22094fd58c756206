/*
 * Opens the reply popup anchored to the clicked view. The reply input stays hidden for as long as
 * the popup is shown.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.widget.ReplyPopupWindow;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SpLivePopupClickListener extends NoDoubleClickListener {
    final SpLiveActivity activity;

    SpLivePopupClickListener(SpLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        // The popup is built once and kept on the activity, so later clicks reuse it and keep its
        // dismiss listener.
        if (activity.replyPopup == null) {
            activity.replyPopup = new ReplyPopupWindow(activity,
                    false, activity);
            // When the popup is dismissed, the hidden input row is shown again.
            activity.replyPopup.setOnDismissListener(() -> activity.editReplyView.setVisibility(View.VISIBLE));
        }
        // INVISIBLE keeps the row's layout space, so surrounding views do not shift while the
        // popup is open.
        activity.editReplyView.setVisibility(View.INVISIBLE);
        activity.replyPopup.showPopup(v);
    }
}
