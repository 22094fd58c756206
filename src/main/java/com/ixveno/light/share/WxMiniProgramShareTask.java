/*
 * Shares an arbitrary mini program page to WeChat. Unlike the other mini program tasks, the caller
 * supplies the full page path and webpage URL. The title is cut to 50 characters, the thumbnail
 * for imageUrl is fetched inside run(), and the request is sent with scene 0. When WeChat is
 * missing, the install toast is shown directly through the application.
 */
package com.ixveno.light.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;

final class WxMiniProgramShareTask implements Runnable {
    final IWXAPI wxApi;
    final String title;
    final String webpageUrl;
    final String path;
    final String imageUrl;

    final BaseApplication application;

    WxMiniProgramShareTask(IWXAPI wxApi, String title, String webpageUrl, String path, String imageUrl, BaseApplication application) {
        this.wxApi = wxApi;
        this.title = title;
        this.webpageUrl = webpageUrl;
        this.path = path;
        this.imageUrl = imageUrl;
        this.application = application;
    }

    @Override
    public void run() {
        if (wxApi.isWXAppInstalled()) {
            // newTitle starts as the title itself and is replaced only when the title has 50 or
            // more characters, so null and short titles are used unchanged.
            String newTitle = title;
            if (title != null && title.length() >= 50) {
                newTitle = title.substring(0, 50);
            }
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.webpageUrl = webpageUrl;
            wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
            // The path is used verbatim, so any query string must already be encoded into it by
            // the caller.
            wxMiniProgramObject.path = path;
            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = newTitle;
            // OSS URLs are fetched as given; other URLs get the 600 by 600 resize style appended;
            // 128 is passed as the second argument in both branches.
            if (OssImageUtils.isOssImageUrl(imageUrl)) {
                msg.thumbData = ImageDownloader.getBytes(imageUrl, 128);
            } else {
                msg.thumbData = ImageDownloader.getBytes(imageUrl
                        + OssImageUtils.getSimpleResizeStyle(600, 600), 128);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            //0 分享给微信好友 1分享到微信朋友圈
            req.scene = 0;
            wxApi.sendReq(req);
        } else {
            application.showToast("请确认安装微信",false);
        }
    }
}
