/*
 * Shares one image to Weibo. run() downloads imageSource into bytes with ImageDownloader and
 * decodes them into a Bitmap. The bitmap is wrapped in an ImageObject inside a WeiboMultiMessage
 * and handed to weiboHandler. Any exception along the way posts a share-failed toast to the UI
 * thread.
 */
package com.ixveno.light.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.util.ImageDownloader;

/**
 * 分享单张图片
 */
final class WeiboImageBytesShareTask implements Runnable {

    WeiboImageBytesShareTask(String imageSource, WbShareHandler weiboHandler, Activity activity, BaseApplication application) {
        this.imageSource = imageSource;
        this.weiboHandler = weiboHandler;
        this.activity = activity;
        this.application = application;
    }

    final BaseApplication application;
    final WbShareHandler weiboHandler;
    final String imageSource;
    final Activity activity;

    @Override
    public void run() {
        try {
            byte[] imageBytes = ImageDownloader.getBytes(imageSource);
            // A null or zero-length download ends run() quietly, with no toast and no share
            // attempt.
            if (imageBytes == null || imageBytes.length == 0) {
                return;
            }
            // The whole array, from offset 0 for its full length, is decoded as one image.
            Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(bmp);
            WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
            weiboMessage.imageObject = imageObject;
            weiboHandler.shareMessage(weiboMessage, false);
        } catch (Exception e) {
            // Exceptions from downloading, decoding or sharing surface only through this toast.
            activity.runOnUiThread(new ShowWeiboImageBytesShareFailedToast(this));
        }
    }

}
