// Stand-in for the Weibo SDK 4.x (not served by any registry; the served 11.x has another API): a
// share service with no Weibo client behind it. A share never reaches Weibo, so its result is a
// failure.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    /** The colour of the progress shown while sharing; there is no share to show it for. */
    public void setProgressColor(int color) {
    }

    /** There is no Weibo client to register with. */
    public boolean registerApp() {
        return false;
    }

    /** The message cannot be handed to a Weibo client; the result arrives through doResultIntent. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    public void doResultIntent(Intent data, WbShareCallback callback) {
        callback.onWbShareFail();
    }
}
