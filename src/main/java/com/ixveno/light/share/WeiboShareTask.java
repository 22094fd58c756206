/*
 * Builds and sends a Weibo share. It fetches the bytes for imageUrl and writes them to the fixed
 * temp file Constants.DYNAMICS_TMPFILE. It then puts that file's URI, the description, and the
 * text with the link appended into a WeiboMultiMessage, which it hands to the WbShareHandler. The
 * user sees failures only through toasts posted with activity.runOnUiThread: a failed file write
 * posts ShareFailureToastWithFlag, and any exception posts WeiboShareFailToast.
 */
package com.ixveno.light.share;

import android.app.Activity;
import android.net.Uri;

import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.constant.Constants;
import com.ixveno.lightlibrary.util.FileUtil;
import com.ixveno.lightlibrary.util.ImageDownloader;

import java.io.File;
import java.util.ArrayList;

final class WeiboShareTask implements Runnable {
    final String imageUrl;
    final BaseApplication application;
    final String description;
    final String text;
    final String link;
    final boolean withImage;
    final WbShareHandler shareHandler;
    final Activity activity;

    WeiboShareTask(String imageUrl, BaseApplication application, String description, String text, String link, boolean withImage, WbShareHandler shareHandler, Activity activity) {
        this.imageUrl = imageUrl;
        this.application = application;
        this.description = description;
        this.text = text;
        this.link = link;
        this.withImage = withImage;
        this.shareHandler = shareHandler;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            byte[] data = ImageDownloader.getBytes(this.imageUrl);
            // A null or empty result ends run() silently: no message is sent and no toast is
            // shown.
            if (data != null && data.length != 0) {
                // The top activity, not the activity field, is the Context for the write, and
                // every run writes to the same temp file path.
                boolean success = FileUtil.convertBytes2File(this.application.getTopActivity(), data, Constants.DYNAMICS_TMPFILE);
                if (success) {
                    MultiImageObject multiImageObject = new MultiImageObject();
                    ArrayList<Uri> imageList = new ArrayList<>();
                    Uri uri = Uri.fromFile(new File(Constants.DYNAMICS_TMPFILE));
                    imageList.add(uri);
                    multiImageObject.setImageList(imageList);
                    WeiboMultiMessage msgs = new WeiboMultiMessage();
                    TextObject textObject = new TextObject();
                    textObject.description = this.description;
                    // Text and link are joined with no separator, so text "Look " and link "abc"
                    // give "Look abc".
                    textObject.text = this.text + this.link;
                    msgs.textObject = textObject;
                    // When withImage is false the image is still fetched and written above, but
                    // the message carries text only.
                    if (this.withImage) {
                        msgs.multiImageObject = multiImageObject;
                    }
                    shareHandler.shareMessage(msgs,  false);
                } else {
                    activity.runOnUiThread(new ShareFailureToastWithFlag(this));
                }
            }
        } catch (Exception e) {
            activity.runOnUiThread(new WeiboShareFailToast(this));
        }

    }
};
