/*
 * Shares a class page to WeChat as a mini program card if the WeChat app is installed. If it is
 * not, run() shows a "please make sure WeChat is installed" toast directly through the
 * application. run() fills a WXMiniProgramObject with the given webpage URL and a page path
 * carrying the class and recommender IDs. It fetches a thumbnail for imageUrl into a
 * WXMediaMessage, then sends a SendMessageToWX.Req through the IWXAPI. The thumbnail fetch happens
 * inside run(), so the request is sent only after ImageDownloader.getBytes returns.
 */
package com.ixveno.light.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;

final class WxClassShareTask implements Runnable {
    final IWXAPI wxApi;
    final String webpageUrl;
    final boolean withShareTicket;
    final int classId;
    final int recommendUserId;
    final String title;
    final String description;
    final String imageUrl;

    final BaseApplication application;


    WxClassShareTask(IWXAPI wxApi, String webpageUrl, boolean withShareTicket, int classId, int recommendUserId, String title, String description, String imageUrl, BaseApplication application) {
        this.wxApi = wxApi;
        this.webpageUrl = webpageUrl;
        this.withShareTicket = withShareTicket;
        this.classId = classId;
        this.recommendUserId = recommendUserId;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.application = application;
    }

    @Override
    public void run() {
        if (wxApi.isWXAppInstalled()) {
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.webpageUrl = webpageUrl;
            // withShareTicket is only ever set to true here; when the flag is false the object
            // keeps its default value.
            if (withShareTicket) {
                wxMiniProgramObject.withShareTicket = true;
            }
            wxMiniProgramObject.userName = "YOUR_CLASS_MINI_PROGRAM_ID";
            // Example: classId 12 and recommendUserId 7 give
            // pages/classPage/classPage?classID=12&recommendUserID=7.
            wxMiniProgramObject.path = "pages/classPage/classPage?classID=" + classId + "&recommendUserID=" + recommendUserId;
            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = title;
            msg.description = description;
            // OSS image URLs are fetched unchanged. Any other URL gets the
            // getSimpleResizeStyle(600, 600) suffix appended first. Both branches pass 128 as the
            // second getBytes argument.
            if (OssImageUtils.isOssImageUrl(imageUrl)) {
                msg.thumbData = ImageDownloader.getBytes(imageUrl, 128);
            } else {
                msg.thumbData = ImageDownloader.getBytes(imageUrl
                        + OssImageUtils.getSimpleResizeStyle(600, 600), 128);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds becomes the transaction string that the SDK returns
            // in its response for this request.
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
