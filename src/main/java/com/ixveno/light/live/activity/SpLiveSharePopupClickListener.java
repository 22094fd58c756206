/*
 * Shows the reply popup for a clicked view. It shares the activity's single popup instance with
 * any other listener that uses replyPopup.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.widget.ReplyPopupWindow;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class SpLiveSharePopupClickListener extends NoDoubleClickListener {
    final SpLiveActivity activity;

    SpLiveSharePopupClickListener(SpLiveActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNoDoubleClick(View v) {
        // The first click creates the popup and attaches the dismiss handling, and later clicks
        // only show it.
        if (activity.replyPopup == null) {
            activity.replyPopup = new ReplyPopupWindow(activity,
                    false, activity);
            activity.replyPopup.setOnDismissListener(() -> activity.editReplyView.setVisibility(View.VISIBLE));
        }
        // The input row is hidden before showing and is restored by the dismiss listener set
        // above.
        activity.editReplyView.setVisibility(View.INVISIBLE);
        activity.replyPopup.showPopup(v);
    }
}
