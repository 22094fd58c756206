/*
 * Shares one image to Weibo by decoding the local file at imagePath into a Bitmap. The bitmap is
 * wrapped in an ImageObject and a WeiboMultiMessage and handed to weiboHandler. An exception posts
 * a share-failed toast to the UI thread.
 */
package com.ixveno.light.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.ixveno.lightlibrary.BaseApplication;

/**
 * 分享单张图片
 */
final class WeiboImagePathShareTask implements Runnable {

    WeiboImagePathShareTask(String imagePath, WbShareHandler weiboHandler, Activity activity, BaseApplication application) {
        this.imagePath = imagePath;
        this.weiboHandler = weiboHandler;
        this.activity = activity;
        this.application = application;
    }

    final BaseApplication application;
    final WbShareHandler weiboHandler;
    final String imagePath;
    final Activity activity;

    @Override
    public void run() {
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // BitmapFactory.decodeFile returns null when the file cannot be read or decoded; in
            // that case sharing is skipped without any toast.
            if (bitmap != null) {
                ImageObject imageObject = new ImageObject();
                imageObject.setImageObject(bitmap);
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                weiboMessage.imageObject = imageObject;
                weiboHandler.shareMessage(weiboMessage, false);
            }
        } catch (Exception e) {
            // Because the toast is posted through runOnUiThread, run() can execute on a worker
            // thread.
            activity.runOnUiThread(new ShowWeiboImageShareFailedToast(this));
        }
    }


}
