/*
 * Shares a reposted comment to WeChat as a mini program card keyed by a reply ID. The webpage URL
 * is formatted from the current user's ID and the reply ID. The title is cut to 50 characters, and
 * the thumbnail for imageUrl is fetched inside run() before the request is sent with scene 0. When
 * WeChat is missing, the install toast is shown directly through the application.
 */
package com.ixveno.light.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;

final class WxRetransmitTask implements Runnable {
    final IWXAPI wxApi;
    final String title;
    final long replyId;
    final String imageUrl;

    final BaseApplication application;


    WxRetransmitTask(IWXAPI wxApi, String title, long replyId, String imageUrl, BaseApplication application) {
        this.wxApi = wxApi;
        this.title = title;
        this.replyId = replyId;
        this.imageUrl = imageUrl;
        this.application = application;
    }

    @Override
    public void run() {
        if (wxApi.isWXAppInstalled()) {
            String newTitle = "";
            // A title of 50 or more characters keeps its first 50; shorter titles and null pass
            // through as they are.
            if (title != null && title.length() >= 50) {
                newTitle = title.substring(0, 50);
            } else {
                newTitle = title;
            }
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            // Both placeholders are %d, filled in order with the user ID from the static
            // BaseApplication.app and the long replyId.
            wxMiniProgramObject.webpageUrl = String.format("http://activity.photoshare.example/MonkeyLightShare/TestReleased/transmitComment.html?userID=%d&replyID=%d", BaseApplication.app.getUid(), replyId);
            wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
            // Only the reply ID goes into the path, so replyId 42 gives
            // pages/retransmission/retransmission?replyID=42.
            wxMiniProgramObject.path = "pages/retransmission/retransmission?replyID=" + replyId;
            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = newTitle;
            // OSS URLs are fetched unchanged, other URLs get getSimpleResizeStyle(600, 600)
            // appended, and 128 is the second argument either way.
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
