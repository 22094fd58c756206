/*
 * Sends a WeChat link share for webpageUrl, following the same steps as the video task but with a
 * WXWebpageObject payload. run() trims title and description to 50 characters and requires WeChat
 * to be installed. It downloads a thumbnail, swapping in the logo drawable when needed, builds a
 * WXMediaMessage and sends it through wxApi. Each failure path posts a Runnable to the UI thread
 * with runOnUiThread rather than touching the UI directly.
 */
package com.ixveno.light.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;
import com.ixveno.lightlibrary.util.StringUtils;

final class WeChatWebpageShareTask implements Runnable {

    WeChatWebpageShareTask(String title,
                           String description,
                           IWXAPI wxApi,
                           String imageUrl,
                           Activity activity,
                           String webpageUrl,
                           int scene,
                           BaseApplication application) {
        this.title = title;
        this.description = description;
        this.wxApi = wxApi;
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.webpageUrl = webpageUrl;
        this.scene = scene;
        this.application = application;
    }

    final BaseApplication application;
    final String title;
    final String description;
    final IWXAPI wxApi;// 需要外部指定
    final String imageUrl;
    final Activity activity;
    final String webpageUrl;
    /**
     * Scene 0 keeps title and description in their own message fields. Any other value, passed on
     * as req.scene, swaps the two.
     */
    final int scene;

    @Override
    public void run() {
        String shareTitle, shareDescription;
        // A title of 50 characters or more is cut to the first 50; for example, a 120-character
        // title becomes 50 characters. Shorter or null titles are kept as they are.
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
                // An OSS URL is downloaded as is; other URLs get a 300x300 resize style suffix
                // appended first.
                if (OssImageUtils.isOssImageUrl(imageUrl)) {
                    thumbData = ImageDownloader.getBytes(imageUrl, 32);
                } else {
                    thumbData = ImageDownloader.getBytes(imageUrl + OssImageUtils.getSimpleResizeStyle(300, 300), 32);
                }
            }
            // Thumbnails must fit in 32 * 1024 = 32768 bytes. A null or larger download falls back
            // to the logo resource.
            if (thumbData == null || thumbData.length > 32 * 1024) {
                thumbData = ShareHelper.resourceToBytes(activity, R.drawable.logo);
            }
            // A logo that is still null or over 32768 bytes ends run() with a ShareFailedToast on
            // the UI thread, and no request is sent.
            if (thumbData == null || thumbData.length > 32 * 1024) {
                activity.runOnUiThread(new ShareFailedToast(this));
                return;
            }

            StringUtils.isEmpty(shareTitle);
            WXWebpageObject wxm = new WXWebpageObject();
            wxm.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(wxm);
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
            // Each request gets the current millisecond timestamp as its transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
        } else {
            // With WeChat absent, a WeChatInstallHint built from this task is posted to the UI
            // thread, and nothing is sent.
            activity.runOnUiThread(new WeChatInstallHint(this));
        }
    }

}
