/*
 * Sends a WeChat video share request built from the values captured at construction. run() cuts
 * the title and description to 50 characters and checks that WeChat is installed. It then fetches
 * a thumbnail from imageUrl and falls back to the app logo when that fails or is too large. It
 * wraps videoUrl in a WXVideoObject message and sends it with wxApi. Failures show as toasts
 * posted with runOnUiThread, so run() can execute on a worker thread.
 */
package com.ixveno.light.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;

final class WeChatVideoShareTask implements Runnable {

    WeChatVideoShareTask(String title,
                         String description,
                         IWXAPI wxApi,
                         String imageUrl,
                         Activity activity,
                         String videoUrl,
                         int scene,
                         BaseApplication application) {
        this.title = title;
        this.description = description;
        this.wxApi = wxApi;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.videoUrl = videoUrl;
        this.scene = scene;
        this.application = application;
    }

    final BaseApplication application;
    final String title;
    final String description;
    final IWXAPI wxApi;// 需要外部指定
    final String imageUrl;
    final Activity activity;
    final String videoUrl;
    /**
     * Copied straight into req.scene. Scene 0 keeps title and description in place; any other
     * value swaps them.
     */
    final int scene;

    @Override
    public void run() {
        String shareTitle, shareDescription;
        // Strings of 50 or more characters keep only their first 50, so an 80-character title
        // keeps characters 0 to 49. A null value passes through unchanged.
        if (title != null && title.length() >= 50) {
            shareTitle = title.substring(0, 50);
        } else {
            shareTitle = title;
        }
        if (description != null && description.length() >= 50) {
            shareDescription = description.substring(0, 50);
        } else {
            shareDescription = description;
        }
        if (wxApi.isWXAppInstalled()) {
            // 缩略图
            byte[] thumbData = null;
            if (!StringUtils.isEmpty(imageUrl)) {
                // OSS URLs are fetched unchanged; any other URL has the 300x300 resize style
                // appended before it is downloaded.
                if (OssImageUtils.isOssImageUrl(imageUrl)) {
                    thumbData = ImageDownloader.getBytes(imageUrl, 32);
                } else {
                    thumbData = ImageDownloader.getBytes(imageUrl + OssImageUtils.getSimpleResizeStyle(300, 300), 32);
                }
            }
            // 32 * 1024 = 32768 bytes is the thumbnail cap. A failed or oversized download is
            // replaced by the bundled logo drawable.
            if (thumbData == null || thumbData.length > 32 * 1024) {
                thumbData = ShareHelper.resourceToBytes(activity, R.drawable.logo);
            }
            // If the logo is also missing or over 32768 bytes, no request is sent; a failure toast
            // is posted to the UI thread instead.
            if (thumbData == null || thumbData.length > 32 * 1024) {
                activity.runOnUiThread(new ShowShareFailedToast(this));
                return;
            }

            StringUtils.isEmpty(shareTitle);
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = videoUrl;
            WXMediaMessage msg = new WXMediaMessage(video);
            // For scene 0 the fields are set as given. For other scenes the trimmed description
            // goes into the title slot and the trimmed title into the description slot.
            boolean isWeChatSession = scene == 0;
            if (isWeChatSession) {// 分享到朋友
                msg.title = shareTitle;
                msg.description = shareDescription;
            } else { // 分享到朋友圈等其他场景
                msg.title = shareDescription;
                msg.description = shareTitle;
            }
            msg.thumbData = thumbData;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Current time in milliseconds serves as the transaction string for this request.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
        } else {
            activity.runOnUiThread(new ShowInstallWeChatToast(this));
        }
    }

}
