/*
 * Shares a generic share-detail page to WeChat as a mini program card identified by a share type
 * and a share ID. The webpage URL comes from UrlConfig.getShareUrl. The page path repeats the
 * share ID and type and adds the current user's ID. The title is cut to 50 characters, and the
 * thumbnail is fetched inside run() before sending. When WeChat is missing, the install toast is
 * shown directly through the application.
 */
package com.ixveno.light.share;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.net.UrlConfig;
import com.ixveno.lightlibrary.util.ImageDownloader;
import com.ixveno.lightlibrary.util.OssImageUtils;

final class WxShareDetailTask implements Runnable {
    final IWXAPI wxApi;
    final String title;
    final int shareType;
    final String shareId;
    final String imageUrl;

    final BaseApplication application;


    WxShareDetailTask(IWXAPI wxApi, String title, int shareType, String shareId, String imageUrl, BaseApplication application) {
        this.wxApi = wxApi;
        this.title = title;
        this.shareType = shareType;
        this.shareId = shareId;
        this.imageUrl = imageUrl;
        this.application = application;
    }

    @Override
    public void run() {
        if (wxApi.isWXAppInstalled()) {
            String newTitle = "";
            // A title of 50 or more characters is cut to its first 50, so a 70-character title
            // becomes 50; null and shorter titles are unchanged.
            if (title != null && title.length() >= 50) {
                newTitle = title.substring(0, 50);
            } else {
                newTitle = title;
            }
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            // The same shareType and shareId pair feeds both the webpage URL here and the page
            // path below.
            wxMiniProgramObject.webpageUrl = UrlConfig.getShareUrl(shareType, shareId);
            wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
            // The user ID comes from the static BaseApplication.app; shareId "s7" and shareType 3
            // give pages/shareDetail/shareDetail?shareID=s7&shareType=3&userID= followed by that
            // ID.
            wxMiniProgramObject.path = "pages/shareDetail/shareDetail?shareID=" + shareId + "&shareType=" + shareType + "&userID=" + BaseApplication.app.getUid();
            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = newTitle;
            // OSS URLs are fetched as given; other URLs get the 600 by 600 resize style appended,
            // with 128 as the second argument in both branches.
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
