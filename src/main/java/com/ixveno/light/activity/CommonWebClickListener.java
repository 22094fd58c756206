/*
 * Handles taps on the save-image popup shown for a long-pressed web image, using the qrCodeUrl and
 * qrResult that the activity filled in earlier. Saving writes a base64 image straight to the
 * camera folder, or hands any other URL to fetchUrl. Viewing opens the decoded QR text in a new
 * CommonWebViewActivity.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.StringUtils;

import java.io.File;

class CommonWebClickListener extends NoDoubleClickListener {
    final CommonWebViewActivity activity;

    CommonWebClickListener(CommonWebViewActivity commonWebViewActivity) {
        this.activity = commonWebViewActivity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Any tap closes the popup first, whichever item was chosen.
        if (this.activity.photoPopup != null) {
            this.activity.photoPopup.dismiss();
        }
        switch (view.getId()) {
            case R.id.save_image_popupwindow_tv:
                // Assigned only inside the condition below, once the earlier checks pass, so it
                // holds the written path when the broadcast runs.
                String absolutePath;
                if (this.activity.qrCodeUrl.toLowerCase().contains("base64")) {
                    // Only the text after the first comma is decoded, which drops the header in
                    // front of it; the file is named by the current millisecond time plus .jpg.
                    if (!TextUtils.isEmpty(this.activity.qrCodeUrl) && this.activity.qrCodeUrl.contains(",") && FileUtil.decoderBase64File(this.activity.qrCodeUrl.split(",")[1], absolutePath = StoragePaths.SYSTEM_CAMERA_PATH + File.separator + System.currentTimeMillis() + ".jpg")) {
                        // The media-scanner broadcast lets the gallery list the new file.
                        this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + absolutePath)));
                        this.activity.showToast("已保存到 " + absolutePath, true);
                        return;
                    }
                    return;
                }
                this.activity.fetchUrl(this.activity.qrCodeUrl);
                return;
            case R.id.view_qr_code_tv:
                // Nothing happens when no QR result was decoded or its text is empty.
                if (!(this.activity.qrResult == null || StringUtils.isEmpty(this.activity.qrResult.getText()))) {
                    Intent intent = new Intent();
                    intent.setClass(this.activity, CommonWebViewActivity.class);
                    intent.putExtra("ACTIVITY_URL", this.activity.qrResult.getText());
                    this.activity.startActivity(intent);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
