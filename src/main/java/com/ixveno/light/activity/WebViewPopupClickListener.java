/*
 * Handles taps in the save-image popup shown over the web page, reading the hitText and qrResult
 * stored on the activity. The view-QR option opens CommonWebViewActivity on the decoded text. The
 * save option either writes base64 data to the camera folder or has the activity download the hit
 * URL.
 */
package com.ixveno.light.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.StringUtils;

import java.io.File;

/**
 *
 * 保存图片提示框中的控件点击事件
 *
 */
class WebViewPopupClickListener extends NoDoubleClickListener {
    final WebViewActivity activity;

    WebViewPopupClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The popup is dismissed first, whichever of its views was tapped.
        if (activity.qrPopup != null) {
            activity.qrPopup.dismiss();
        }

        int id = view.getId();
        if (id != R.id.save_image_popupwindow_tv) {
            //这是二维码的单独处理
            if (id == R.id.view_qr_code_tv && activity.qrResult != null && !StringUtils.isEmpty(activity.qrResult.getText())) {

                Intent intent = new Intent();
                intent.setClass(activity, CommonWebViewActivity.class);
                intent.putExtra("ACTIVITY_URL", activity.qrResult.getText());
                activity.startActivity(intent);

            }
        } else if (activity.hitText.toLowerCase().contains("base64")) {
            //保存图片
            //处理为base64，需要保存下来
            if (!TextUtils.isEmpty(activity.hitText) && activity.hitText.contains(",")) {
                // The part after the first comma is the payload; for example
                // "data:image/png;base64,XYZ" splits into the header and "XYZ".
                String base64 = activity.hitText.split(",")[1];

                // A millisecond timestamp gives distinct file names across saves; the file always
                // gets a .jpg name, whatever the data header says.
                String base64Path = StoragePaths.SYSTEM_CAMERA_PATH + File.separator + System.currentTimeMillis() + ".jpg";

                // The file is announced and the toast shown only when decoding and writing
                // succeed; on failure there is no message.
                if (FileUtil.decoderBase64File(base64, base64Path)) {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + base64Path)));
                    activity.showToast("已保存到 " + base64Path, true);
                }
            }
        } else {
            //非base64，直接用原来的downloadImage
            activity.downloadImage(activity.hitText);
        }

    }
}
