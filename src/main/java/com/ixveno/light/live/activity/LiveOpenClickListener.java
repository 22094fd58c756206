/*
 * Routes debounced taps on the LiveOpenActivity controls by view id: microphone, camera switch,
 * share, close and comment. A null view or any other id does nothing. The comment popup is built
 * on first use and kept on the activity for later taps.
 */
package com.ixveno.light.live.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.widget.ReplyPopupWindow;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.SystemUtils;

public final class LiveOpenClickListener extends NoDoubleClickListener {
    final LiveOpenActivity activity;

    @Override
    public void onNoDoubleClick(View v) {
        Integer viewId;
        if (v != null) {
            viewId = Integer.valueOf(v.getId());
        } else {
            viewId = null;
        }

        Integer btn_id = viewId;
        // Because the checks are negated, the order is mic first, then camera, share, close
        // through the final else, and comment last.
        if (btn_id == null || btn_id.intValue() != R.id.iv_mic) {
            if (btn_id != null && btn_id.intValue() == R.id.iv_switchCamera) {
                activity.switchCamera();
            } else if (btn_id != null && btn_id.intValue() == R.id.iv_share) {
                activity.share();
            } else if (btn_id == null || btn_id.intValue() != R.id.iv_close) {
                if (btn_id != null && btn_id.intValue() == R.id.iv_comment) {
                    if (activity.mEditReplyPopupwindow == null) {
                        activity.mEditReplyPopupwindow = new ReplyPopupWindow(activity, false, activity);
                    }

                    ReplyPopupWindow popupWindow = activity.mEditReplyPopupwindow;
                    if (popupWindow != null) {
                        popupWindow.showPopup(v);
                    }
                }
            } else {
                // Close needs a network. Without one a toast is shown and the confirm popup never
                // opens.
                if (!SystemUtils.isNetworkAvailable()) {
                    activity.showToast(R.string.network_is_not_available, false);
                    return;
                }

                activity.getConfirmPopup().show();
            }
        } else {
            activity.switchMic();
        }

    }

    LiveOpenClickListener(LiveOpenActivity activity) {
        this.activity = activity;
    }
}
