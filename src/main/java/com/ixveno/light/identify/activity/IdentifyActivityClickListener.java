/*
 * Routes clicks in IdentifyActivity by view id through NoDoubleClickListener's onNoDoubleClick.
 * The banner back area finishes the activity, the banner right text starts the upload-then-pay
 * sequence, and the identification-type text opens the type picker.
 */
package com.ixveno.light.identify.activity;

import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

import java.util.ArrayList;

public final class IdentifyActivityClickListener
extends NoDoubleClickListener {

    @Override
    public void onNoDoubleClick(View view) {
        Integer num;
        // A null view gives a null id, which matches no branch, so the click does nothing.
        if (view != null) {
            num = view.getId();
        } else {
            num = null;
        }
        if (num != null && num.intValue() == R.id.activity_banner_back_ll) {
            this.activity.finish();
        } else if (num != null && num.intValue() == R.id.activity_banner_right_tv) {
            // Pending images are uploaded first so ImageUploadCallback can record their ids before
            // payPackage runs; with nothing to upload, payPackage is called directly.
            ArrayList arrayList = this.activity.getAllUploadFilePath();
            if (arrayList.isEmpty()) {
                this.activity.payPackage();
            } else {
                this.activity.uploadMultiImages(arrayList);
            }
        } else if (num != null && num.intValue() == R.id.tv_identification_type) {
            this.activity.showTypePop();
        }
    }

    IdentifyActivityClickListener(IdentifyActivity identifyActivity) {
        this.activity = identifyActivity;
    }

    final IdentifyActivity activity;
}
