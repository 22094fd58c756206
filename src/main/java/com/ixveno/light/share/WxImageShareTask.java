/*
 * Shares a local image file to WeChat, sending it to whichever scene value the caller passed. If
 * WeChat is installed, run() wraps imagePath in a WXImageObject and sends a SendMessageToWX.Req.
 * Both failure paths post a toast Runnable to the activity's UI thread: WxImageShareFailToast on
 * an exception, WxImageNotInstalledToast when the app is missing.
 */
package com.ixveno.light.share;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.ixveno.lightlibrary.BaseApplication;

final class WxImageShareTask implements Runnable{
    final IWXAPI wxApi;
    final String imagePath;
    final int scene;

    final Activity activity;

    final BaseApplication application;

    WxImageShareTask(IWXAPI wxApi, String imagePath, int scene, Activity activity, BaseApplication application) {
        this.wxApi = wxApi;
        this.imagePath = imagePath;
        this.scene = scene;
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void run() {
        if (this.wxApi.isWXAppInstalled()) {
            try {
                WXImageObject imgObj = new WXImageObject();
                // The image is referenced by its file path; no bytes are read here.
                imgObj.setImagePath(this.imagePath);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Unlike the mini program tasks, the scene comes from the caller rather than being
                // fixed at 0.
                req.scene = this.scene;
                this.wxApi.sendReq(req);
            } catch (Exception e) {
                this.activity.runOnUiThread(new WxImageShareFailToast(this));
            }
        } else {
            this.activity.runOnUiThread(new WxImageNotInstalledToast(this));
        }

    }

}
