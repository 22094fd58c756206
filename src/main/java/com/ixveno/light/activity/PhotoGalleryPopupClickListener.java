/*
 * Handles taps in PhotoGalleryActivity's save/QR popup. The popup is closed first. The QR option
 * opens a decoded http(s) link in CommonWebViewActivity or shows an invalid-link toast, and the
 * save option fetches the current image URL.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.StringUtils;

class PhotoGalleryPopupClickListener extends NoDoubleClickListener {
    final PhotoGalleryActivity activity;

    PhotoGalleryPopupClickListener(PhotoGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Dismissal happens for every tap, including ids that then just return.
        if (activity.savePopup != null && activity.savePopup.isShowing())
            activity.savePopup.dismiss();
        switch (view.getId()) {
            default:
                return;
            case R.id.view_qr_code_tv:
                if (activity.qrResult != null && !StringUtils.isEmpty(activity.qrResult.getText()) && (activity.qrResult.getText().startsWith("http://") || activity.qrResult.getText().startsWith("https://"))) {
                    Intent intent = new Intent();
                    intent.setClass(activity, CommonWebViewActivity.class);
                    intent.putExtra("ACTIVITY_URL", activity.qrResult.getText());
                    activity.startActivity(intent);
                    return;
                }
                activity.showToast("不是有效链接", false);
                return;
            case R.id.save_image_popupwindow_tv:
                activity.fetchUrl(activity.currentUrl);
                return;
        }
    }
}
