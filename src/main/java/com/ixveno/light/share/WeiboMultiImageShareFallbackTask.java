/*
 * Shares several images to Weibo together with a link card in a single WeiboMultiMessage. run()
 * requires a non-empty imageList and places it in a MultiImageObject. It then builds a
 * WebpageObject from actionUrl, title and description, with a new GUID and the launcher icon as
 * thumbnail, and calls weiboHandler.shareMessage. A null or empty list, or any exception, posts a
 * share-failed toast to the UI thread instead.
 */
package com.ixveno.light.share;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;

import java.util.ArrayList;

/**
 * 分享多张图图片
 */
final class WeiboMultiImageShareFallbackTask implements Runnable {

    WeiboMultiImageShareFallbackTask(ArrayList imageList, String actionUrl, String title, String description,
                                     Activity activity,
                                     WbShareHandler weiboHandler,
                                     BaseApplication application) {
        this.imageList = imageList;
        this.actionUrl = actionUrl;
        this.title = title;
        this.description = description;
        this.activity = activity;
        this.weiboHandler = weiboHandler;
        this.application = application;
    }

    final BaseApplication application;

    /**
     * Raw list handed unchanged to MultiImageObject.setImageList; its element type is not checked
     * in this class.
     */
    final ArrayList imageList;
    final String actionUrl;
    final String title, description;
    final Activity activity;
    final WbShareHandler weiboHandler;

    @Override
    public void run() {
        try {
            // 分享多图

            if (imageList != null && imageList.size() > 0) {
                MultiImageObject multiImageObject = new MultiImageObject();
                multiImageObject.setImageList(imageList);
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                WebpageObject mediaObject = new WebpageObject();
                // 链接
                mediaObject.actionUrl = actionUrl;
                mediaObject.title = title;
                // The same description fills both the default text and the card description.
                mediaObject.defaultText = description;
                mediaObject.description = description;
                // A fresh GUID on each run gives every link object its own identifier.
                mediaObject.identify = Utility.generateGUID();
                // The thumbnail is always the launcher icon decoded from the activity's resources,
                // never an image from imageList.
                mediaObject.setThumbImage(BitmapFactory.decodeResource(activity.getResources(),R.drawable.ic_launcher));

                weiboMessage.multiImageObject = multiImageObject;
                weiboMessage.mediaObject = mediaObject;
                weiboHandler.shareMessage(weiboMessage, false);
            } else {
                // Reached when imageList is null or has size 0; no share is attempted.
                activity.runOnUiThread(new ShowWeiboMultiImageNoImageToast(this));
            }
        } catch (Exception e) {
            activity.runOnUiThread(new ShowWeiboMultiImageErrorToast(this));
        }
    }


}
