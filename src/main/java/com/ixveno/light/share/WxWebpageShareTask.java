/*
 * Shares a webpage link to WeChat in the caller's chosen scene. It cuts the title and description
 * to 50 characters, fetches a thumbnail while a loading indicator is shown, and falls back to the
 * app logo when needed. If no usable thumbnail remains, it does not send. All UI work goes through
 * activity.runOnUiThread using the helper Runnables, which read the application and activity back
 * from this task.
 */
package com.ixveno.light.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;

final class WxWebpageShareTask implements Runnable {
    final String title;
    final String description;
    final IWXAPI wxApi;
    final BaseActivity activity;
    final String imageUrl;
    final String webpageUrl;
    final int scene;

    final BaseApplication application;

    WxWebpageShareTask(String title, String description, IWXAPI wxApi, BaseActivity activity, String imageUrl, String webpageUrl, int scene, BaseApplication application) {
        this.title = title;
        this.description = description;
        this.wxApi = wxApi;
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.webpageUrl = webpageUrl;
        this.scene = scene;
        this.application = application;
    }

    public void run() {
        // Truncation happens before the install check, so it runs even when WeChat is missing;
        // strings of 50 or more characters keep their first 50, and null stays null.
        String newTitle = "";
        if (this.title != null && this.title.length() >= 50) {
            newTitle = this.title.substring(0, 50);
        } else {
            newTitle = this.title;
        }

        String newDescription = "";
        if (this.description != null && this.description.length() >= 50) {
            newDescription = this.description.substring(0, 50);
        } else {
            newDescription = this.description;
        }


        // The loading indicator and the thumbnail fetch happen only when WeChat is installed;
        // otherwise only the install toast is posted.
        if (this.wxApi.isWXAppInstalled()) {
            byte[] thumnailData = null;
            // Show and dismiss are both posted to the UI thread around the fetch, so the indicator
            // covers the time getBytes takes.
            this.activity.runOnUiThread(new ShowLoadingTask(this));
            // With an empty imageUrl nothing is fetched and thumnailData stays null, which leads
            // to the logo fallback below.
            if (!StringUtils.isEmpty(this.imageUrl)) {
                // OSS URLs are fetched unchanged, and other URLs get the 300 by 300 resize style
                // appended; both pass 32 as the second argument.
                if (OssImageUtils.isOssImageUrl(this.imageUrl)) {
                    thumnailData = ImageDownloader.getBytes(this.imageUrl, 32);
                } else {
                    thumnailData = ImageDownloader.getBytes(this.imageUrl
                            + OssImageUtils.getSimpleResizeStyle(300, 300), 32);
                }
            }

            // Dismissal is posted before the size check, so the indicator is hidden whether or not
            // the share goes ahead.
            this.activity.runOnUiThread(new DismissLoadingTask(this));
            // fall back to the app logo when the thumbnail is missing or larger than 32768 bytes
            if (thumnailData == null || thumnailData.length > '耀') {
                thumnailData = ShareHelper.resourceToBytes(this.activity, R.drawable.logo);
            }

            // This second check covers the logo bytes, which may themselves be null or over the
            // 32768-byte ceiling; in that case the "share failed" toast is posted instead.
            if (thumnailData != null && thumnailData.length <= '耀') {
                if (!StringUtils.isEmpty(newTitle)) {
                }

                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = this.webpageUrl;
                WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                // For scene 0 the fields are used as given. For any other scene they are swapped:
                // title "A" and description "B" produce a message titled "B" with description "A".
                if (this.scene == 0) {
                    msg.title = newTitle;
                    msg.description = newDescription;
                } else {
                    msg.title = newDescription;
                    msg.description = newTitle;
                }
                msg.thumbData = thumnailData;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds becomes the transaction string that comes back
                // in the SDK's response for this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = this.scene;
                this.wxApi.sendReq(req);
            } else {
                this.activity.runOnUiThread(new WxShareFailToast(this));
            }
        } else {
            // The "please make sure WeChat is installed" toast is posted to the UI thread rather
            // than shown directly.
            this.activity.runOnUiThread(new WxNotInstalledToast(this));
        }
    }

    ;
}
