/*
 * Handles toolbar taps in ModifyOrgActivity. The next button saves the trimmed text through
 * editPersonalDesc, and the back button, like the activity_banner_back_ll case, leads to
 * onBackPressed.
 */
package com.ixveno.light.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.api.UserRequestManager;
import com.ixveno.lightlibrary.util.AntiSpamUtils;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

class DescSaveClickListener extends DebouncedClickListener {
    final ModifyOrgActivity activity;

    DescSaveClickListener(ModifyOrgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            default:
                return;
            case R.id.activity_banner_next_ll:
                // Text rejected by the local anti-spam check stops the save silently, without a
                // toast.
                if (AntiSpamUtils.localAnti(this.activity.orgEditText.getText().toString().trim()))
                    return;
                // While the right-hand text view is disabled, no request is sent.
                if (!this.activity.rightTextView.isEnabled())
                    return;
                this.activity.showLoading();
                // The trimmed text is read again and the same value goes to both the request and
                // VideoSaveObserver.
                String s = this.activity.orgEditText.getText().toString().trim();
                UserRequestManager.obtain().editPersonalDesc(s, new VideoSaveObserver(this, s));
                return;
            // The back button case falls out of the switch to the onBackPressed call below.
            case R.id.activity_banner_back_ll:
        }
        this.activity.onBackPressed();
    }
}
