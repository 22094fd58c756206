/*
 * Shares a group page to WeChat as a mini program card when the app is installed, otherwise it
 * shows the install toast through the application. The caller supplies the webpage URL and a page
 * name. That name is used twice to build the mini program path, which carries the group ID. The
 * thumbnail for imageUrl is fetched inside run() before the SendMessageToWX.Req is sent. No
 * description is set on the message.
 */
package com.ixveno.light.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;

final class WxGroupShareTask implements Runnable {
    final IWXAPI wxApi;
    final String webpageUrl;
    final String pagePath;
    final int groupId;
    final String title;
    final String imageUrl;
    final BaseApplication application;

    WxGroupShareTask(IWXAPI wxApi, String webpageUrl, String pagePath, int groupId, String title, String imageUrl, BaseApplication application) {
        this.wxApi = wxApi;
        this.webpageUrl = webpageUrl;
        this.pagePath = pagePath;
        this.groupId = groupId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.application = application;
    }

    @Override
    public void run() {
        if (wxApi.isWXAppInstalled()) {
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.webpageUrl = webpageUrl;
            wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
            // pagePath fills both the directory and the page name, so pagePath "group" and groupId
            // 5 give pages/group/group?groupID=5.
            wxMiniProgramObject.path = "pages/" + pagePath + "/" + pagePath + "?groupID=" + groupId;
            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = title;
            // OSS URLs are fetched unchanged, and other URLs get getSimpleResizeStyle(600, 600)
            // appended; 128 is passed as the second argument in both branches.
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
