/*
 * Debounced handler that asks the image fragment to upload its images and then submit the report
 * through UserInfoSubmitCallback; nothing happens when no image fragment is found.
 */
package com.ixveno.light.report.activity;

import android.view.View;

import com.ixveno.light.report.fragment.ReportImageFragment;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;

public final class UploadClickListener extends DebouncedClickListener {
    final ReportUserInfoActivity activity;

    UploadClickListener(ReportUserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        ReportImageFragment frg = activity.getImageFragment();
        if (frg != null) {
            frg.uploadImages(new UserInfoSubmitCallback(this));
        }

    }
}
