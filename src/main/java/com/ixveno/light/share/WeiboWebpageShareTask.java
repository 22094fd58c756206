/*
 * Shares a web page to Weibo with a downloaded image, running on the pool thread. It downloads the
 * image bytes and writes them to the fixed StoragePaths.DYNAMICS_TMPFILE. It then sends a
 * WeiboMultiMessage holding that file as the only image, plus a WebpageObject thumbnailed with the
 * launcher icon. Write failures and exceptions show a toast on the activity's UI thread.
 */
package com.ixveno.light.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;
import com.ixveno.light.R;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.common.StoragePaths;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.ImageDownloader;

import java.io.File;
import java.util.ArrayList;

final class WeiboWebpageShareTask implements Runnable {

    final String imageUrl;
    /**
     * Package-private because the failure Runnables read task.application to show their toast.
     */
    final BaseApplication application;
    final String actionUrl;
    final String title;
    final String description;
    final Activity activity;
    final WbShareHandler shareHandler;

    WeiboWebpageShareTask(String imageUrl, BaseApplication application, String actionUrl, String title,
                          String description, Activity activity, WbShareHandler shareHandler) {
        this.imageUrl = imageUrl;
        this.application = application;
        this.actionUrl = actionUrl;
        this.title = title;
        this.description = description;
        this.activity = activity;
        this.shareHandler = shareHandler;
    }

    @Override
    public void run() {
        try {
            byte[] bytes = ImageDownloader.getBytes(imageUrl);
            // A failed or empty download ends silently, with no toast.
            if(bytes == null || bytes.length == 0)return;
                
            // The file is written using the application's top activity, not the activity field.
            if (!FileUtil.convertBytes2File(application.getTopActivity(), bytes, StoragePaths
                    .DYNAMICS_TMPFILE)) {
                // run is on a pool thread, so the toast is posted to the activity's UI thread.
                activity.runOnUiThread(new ShareFailureToast(this));
                return;
            }

            MultiImageObject multiImageObject = new MultiImageObject();
            ArrayList<Uri> uris = new ArrayList<Uri>();
            // Points at the file just written, which must exist when shareHandler reads it.
            Uri uri = Uri.fromFile(new File(StoragePaths.DYNAMICS_TMPFILE));
            uris.add(uri);
            multiImageObject.setImageList(uris);            //设置Uri列表

            WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();//初始化微博的分享消息
            WebpageObject webObj = new WebpageObject();
            webObj.actionUrl = actionUrl;
            webObj.title = title;
            // description is used both as the default text and as the page description.
            webObj.defaultText = description;
            webObj.description = description;
            // Each share gets a fresh identifier.
            webObj.identify = Utility.generateGUID();
            Bitmap tmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            webObj.setThumbImage(tmp);
            weiboMultiMessage.multiImageObject = multiImageObject;
            weiboMultiMessage.mediaObject = webObj;
            // Called on the pool thread, not the UI thread.
            shareHandler.shareMessage(weiboMultiMessage, false);
        } catch (Exception e) {
            // Any exception, from the download, file writing, resource decoding or the SDK, ends
            // here.
            activity.runOnUiThread(new ShareFailureToastOnException(this));
        }
    }
}
