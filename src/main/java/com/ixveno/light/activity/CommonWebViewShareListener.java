/*
 * Routes the JS bridge's four share requests to ShareHelper. Each passes the page's icon, jump
 * URL, content and title, plus the activity's matching SDK handle. The two WeChat paths differ
 * only in the scene number they pass: circle passes 1 and chat passes 0. Each of those also stores
 * the same number in the activity's requestCode. The QQ and Weibo paths leave requestCode as it
 * was.
 */
package com.ixveno.light.activity;

import com.ixveno.light.share.ShareHelper;
import com.ixveno.light.webview.JsBridge;
import com.ixveno.lightlibrary.BaseApplication;

class CommonWebViewShareListener implements JsBridge.ShareHandler {
    final CommonWebViewActivity activity;

    CommonWebViewShareListener(final CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void appShareCircle(String shareIconUrl, String shareJumpUrl, String shareContent, String shareTitle) {
        // requestCode is written before shareWeb2Weixin is called, so it already holds 1 while
        // that call runs.
        this.activity.requestCode = 1;
        ShareHelper.shareWeb2Weixin(BaseApplication.app, this.activity, shareJumpUrl, shareContent, shareTitle, shareIconUrl, this.activity.wxApi, 1, "");
    }

    @Override
    public void appShareQQ(String shareIconUrl, String shareJumpUrl, String shareContent, String shareTitle) {
        ShareHelper.shareWeb2QQ(this.activity, shareJumpUrl, shareContent, shareTitle, shareIconUrl, this.activity.tencentListener);
    }

    @Override
    public void appShareWechat(String shareIconUrl, String shareJumpUrl, String shareContent, String shareTitle) {
        this.activity.requestCode = 0;
        ShareHelper.shareWeb2Weixin(BaseApplication.app, this.activity, shareJumpUrl, shareContent, shareTitle, shareIconUrl, this.activity.wxApi, 0, "");
    }

    @Override
    public void appShareWeibo(String shareIconUrl, String shareJumpUrl, String shareContent, String shareTitle) {
        ShareHelper.shareWeb2Weibo(BaseApplication.app, this.activity, this.activity.weiboShareHandler, shareJumpUrl, shareContent, shareTitle, shareIconUrl);
    }
}
