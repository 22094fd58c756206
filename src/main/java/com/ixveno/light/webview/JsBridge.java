/*
 * Bridges JavaScript in a web page to native code, and only the methods marked
 * @JavascriptInterface are exposed to the page. The three annotated getters read the uid, spid and
 * token from BaseApplication.app; most other annotated methods forward their arguments unchanged
 * to a handler interface that the host registers through a setter beforehand. A handler that was
 * never set, or was set to null, turns the matching page call into a silent no-op, so setters must
 * run before the page triggers the call. The setters and handler interfaces carry no annotation,
 * so the page cannot call them.
 */
package com.ixveno.light.webview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ixveno.lightlibrary.BaseApplication;

public class JsBridge {
    Context context;
    /**
     * Each handler field starts null and stays null until its setter runs; one handler can serve
     * several page calls, as jumpHandler does for every enter call, commonShare and enterTeam.
     */
    private JumpHandler jumpHandler;
    private CopyHandler copyHandler;
    private LoadingHandler loadingHandler;
    private ToastHandler toastHandler;
    private PayHandler payHandler;
    private ShareHandler shareHandler;
    private VideoHandler videoHandler;
    private NavTitleHandler navTitleHandler;
    private GotoWebHandler gotoWebHandler;
    private OpenQQHandler openQQHandler;
    private ClosePageHandler closeHandler;
    private EditorCallback editorHandler;

    public JsBridge(Context ctx) {
        this.context = ctx;
    }

    /**
     * Navigation targets the page can ask for; commonShare receives the post JSON string exactly
     * as the page sent it.
     */
    public interface JumpHandler {
        void enterSvlog(long svlogId);

        void enterTopicDetail(int tagId, String tagName);

        void enterUser(int userId);

        void enterChat(String chatId);

        void enterFeed(long feedId);

        void enterPostDairy();

        void enterFeedReply(String targetNickName, long topicId);

        void commonShare(String postJson);

        void enterTeam(String teamId, int teamType, int from);
    }

    public interface ClosePageHandler {
        void closePage();
    }

    /**
     * Each slot holds one handler, so calling a setter again replaces the previous handler for all
     * later page calls.
     */
    public void setJsCommon(JumpHandler handler) {
        jumpHandler = handler;
    }

    public void setJSCopySuccess(CopyHandler handler) {
        copyHandler = handler;
    }

    @JavascriptInterface
    public int getTUserID() {
        // Read from BaseApplication.app on each call rather than cached in this object.
        return BaseApplication.app.getUid();
    }

    /**
     * gotoWeb and openQQ each have their own handler slot, separate from jumpHandler.
     */
    public void setGotoWebHandler(GotoWebHandler handler) {
        gotoWebHandler = handler;
    }

    public void setOpenQQHandler(OpenQQHandler handler) {
        openQQHandler = handler;
    }

    @JavascriptInterface
    public String getSpUser() {
        return BaseApplication.app.getSpid();
    }

    @JavascriptInterface
    public String getToken() {
        return BaseApplication.app.getToken();
    }

    public void setJsShare(ShareHandler handler) {
        shareHandler = handler;
    }

    public void setJsToast(ToastHandler handler) {
        toastHandler = handler;
    }

    public void setJsLoading(LoadingHandler handler) {
        loadingHandler = handler;
    }

    public void setJsPlayVideo(VideoHandler handler) {
        videoHandler = handler;
    }

    public void setJsEditNavTitle(NavTitleHandler handler) {
        navTitleHandler = handler;
    }

    public void setAppPayHandler(PayHandler handler) {
        payHandler = handler;
    }

    public void setClosePage(ClosePageHandler handler) {
        closeHandler = handler;
    }

    /**
     * All four share methods take the same title, description, share URL and icon URL, in that
     * order.
     */
    public interface ShareHandler {
        void appShareWechat(String title, String desc, String shareUrl, String iconUrl);

        void appShareWeibo(String title, String desc, String shareUrl, String iconUrl);

        void appShareQQ(String title, String desc, String shareUrl, String iconUrl);

        void appShareCircle(String title, String desc, String shareUrl, String iconUrl);
    }

    public interface ToastHandler {
        void JsApiToastSuccess(String msg);

        void JsApiToastFail(String msg);
    }

    /**
     * showLoading and dismissLoading are not paired or counted here; each page call is forwarded
     * exactly once.
     */
    public interface LoadingHandler {
        void showLoading();

        void dismissLoading();
    }

    public interface VideoHandler {
        void appPlayVideo(String videoURL);
    }

    public interface NavTitleHandler {
        void editNavTitle(String title);
    }

    public interface PayHandler {
        void appPay(String skuId, String orderId, int payChannel);
    }

    public interface CopyHandler {
        /**
         * CopySuccess takes no argument, so the copied text itself never reaches the handler.
         */
        void CopySuccess();
    }

    public interface GotoWebHandler {
        void gotoWeb(String url);
    }

    public interface OpenQQHandler {
        void openQQ(String qqId);
    }

    /**
     * Implemented by EditorCallbackImpl, which parses saveCallback's JSON and asks the activity to
     * open the image selector.
     */
    public interface EditorCallback {
        void saveCallback(String params);

        void startImageSelector();
    }

    public void setEditorJsCallHandler(EditorCallback handler) {
        editorHandler = handler;
    }

    /**
     * Like every forwarding method below, this checks its handler for null first, so calls made
     * before registration are dropped.
     */
    @JavascriptInterface
    public void showLoading() {
        if (loadingHandler != null)
            loadingHandler.showLoading();
    }

    @JavascriptInterface
    public void dismissLoading() {
        if (loadingHandler != null)
            loadingHandler.dismissLoading();
    }

    /**
     * Only requests closing; what closing does is up to the registered ClosePageHandler.
     */
    @JavascriptInterface
    public void closePage() {
        if (closeHandler != null)
            closeHandler.closePage();
    }

    @JavascriptInterface
    public void appPlayVideo(String videoURL) {
        if (videoHandler != null)
            videoHandler.appPlayVideo(videoURL);
    }

    @JavascriptInterface
    public void editNavTitle(String navTitle) {
        if (navTitleHandler != null)
            navTitleHandler.editNavTitle(navTitle);
    }

    @JavascriptInterface
    public void appPay(String skuId, String orderId, int payChannel) {
        // payChannel is passed on as the int the page gave, with no mapping or checks here.
        if (payHandler != null)
            payHandler.appPay(skuId, orderId, payChannel);
    }

    @JavascriptInterface
    public void JsApiToastSuccess(String msg) {
        if (toastHandler != null)
            toastHandler.JsApiToastSuccess(msg);
    }

    @JavascriptInterface
    public void JsApiToastFail(String msg) {
        if (toastHandler != null)
            toastHandler.JsApiToastFail(msg);
    }

    @JavascriptInterface
    public void appShareWechat(String title, String desc, String shareUrl, String iconUrl) {
        if (shareHandler != null)
            shareHandler.appShareWechat(title, desc, shareUrl, iconUrl);
    }

    @JavascriptInterface
    public void appShareWeibo(String title, String desc, String shareUrl, String iconUrl) {
        if (shareHandler != null)
            shareHandler.appShareWeibo(title, desc, shareUrl, iconUrl);
    }

    @JavascriptInterface
    public void appShareQQ(String title, String desc, String shareUrl, String iconUrl) {
        if (shareHandler != null)
            shareHandler.appShareQQ(title, desc, shareUrl, iconUrl);
    }

    @JavascriptInterface
    public void appShareCircle(String title, String desc, String shareUrl, String iconUrl) {
        if (shareHandler != null)
            shareHandler.appShareCircle(title, desc, shareUrl, iconUrl);
    }

    @JavascriptInterface
    public void enterSvlog(long svlogId) {
        if (jumpHandler != null) {
            jumpHandler.enterSvlog(svlogId);
        }
    }

    @JavascriptInterface
    public void enterTopicDetail(int tagId, String tagName) {
        if (jumpHandler != null) {
            jumpHandler.enterTopicDetail(tagId, tagName);
        }
    }

    @JavascriptInterface
    public void enterUser(int userId) {
        if (jumpHandler != null) {
            jumpHandler.enterUser(userId);
        }
    }

    /**
     * The page's argument is forwarded as the handler's chatId.
     */
    @JavascriptInterface
    public void enterChat(String targetNickName) {
        if (jumpHandler != null) {
            jumpHandler.enterChat(targetNickName);
        }
    }

    @JavascriptInterface
    public void enterFeed(long feedId) {
        if (jumpHandler != null) {
            jumpHandler.enterFeed(feedId);
        }
    }

    @JavascriptInterface
    public void enterFeedReply(String targetNickName, long topicId) {
        if (jumpHandler != null) {
            jumpHandler.enterFeedReply(targetNickName, topicId);
        }
    }

    @JavascriptInterface
    public void enterPostDairy() {
        if (jumpHandler != null) {
            jumpHandler.enterPostDairy();
        }
    }

    /**
     * Unlike the four appShare calls, this goes to jumpHandler rather than shareHandler.
     */
    @JavascriptInterface
    public void commonShare(String postJson) {
        if (jumpHandler != null)
            jumpHandler.commonShare(postJson);
    }

    @JavascriptInterface
    public void gotoWeb(String url) {
        if (gotoWebHandler != null)
            gotoWebHandler.gotoWeb(url);
    }

    @JavascriptInterface
    public void openQQ(String qqId) {
        if (openQQHandler != null)
            openQQHandler.openQQ(qqId);
    }

    /**
     * Unlike the other forwards, this does native work itself: it writes message to the system
     * clipboard as plain text labelled "Label", then notifies copyHandler. When no copyHandler is
     * set, nothing is copied at all.
     */
    @JavascriptInterface
    public void CopySuccess(String message) {
        if (copyHandler != null) {
            ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.app.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", message);
            clipboardManager.setPrimaryClip(clipData);
            copyHandler.CopySuccess();
        }
    }

    /**
     * teamType and from are passed through untouched as the ints the page sent.
     */
    @JavascriptInterface
    public void enterTeam(String teamId, int teamType, int from) {
        if (jumpHandler != null)
            jumpHandler.enterTeam(teamId, teamType, from);
    }

    @JavascriptInterface
    public void startImageSelector() {
        if (editorHandler != null) {
            editorHandler.startImageSelector();
        }
    }

    /**
     * Receives the editor's content as a JSON string; EditorCallbackImpl reads its "title" and
     * "content" keys.
     */
    @JavascriptInterface
    public void saveCallback(String params) {
        if (editorHandler != null) {
            editorHandler.saveCallback(params);
        }
    }
}
