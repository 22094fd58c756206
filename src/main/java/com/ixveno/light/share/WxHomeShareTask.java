/*
 * Shares a feed detail page to WeChat as a mini program card built from a numeric feed ID, with a
 * fixed webpage URL. The thumbnail is the bundled share_diary_icon drawable, so no image is
 * fetched. When WeChat is missing, the install toast is shown directly through the application.
 */
package com.ixveno.light.share;

import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;

final class WxHomeShareTask implements Runnable {
    final IWXAPI wxApi;
    final String title;
    final int feedId;

    final BaseApplication application;


    WxHomeShareTask(IWXAPI wxApi, String title, int feedId, BaseApplication application) {
        this.wxApi = wxApi;
        this.title = title;
        this.feedId = feedId;
        this.application = application;
    }

    @Override
    public void run() {
        if (wxApi.isWXAppInstalled()) {
            String newTitle = "";
            // A title of 50 or more characters is cut to its first 50; shorter titles and null are
            // used as they are.
            if (title != null && title.length() >= 50) {
                newTitle = title.substring(0, 50);
            } else {
                newTitle = title;
            }
            WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
            wxMiniProgramObject.webpageUrl = "https://www.photoshare.example/";
            wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";
            // Only the feed ID goes into the path, so feedId 9 gives pages/detail/detail?feedID=9.
            wxMiniProgramObject.path = "pages/detail/detail?feedID=" + feedId;
            WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
            msg.title = newTitle;
            // The drawable is decoded from the application's resources and passed to
            // setThumbImage, which fills thumbData from the bitmap.
            msg.setThumbImage(BitmapFactory.decodeResource(application.getResources(), R.drawable.share_diary_icon));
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
