/*
 * Hosts a web page in an X5WebView and exposes a JsBridge to it under the name "android". Each
 * bridge hook is delegated to a small package-private helper that reads this activity's fields
 * directly. Those hooks cover payments, sharing, toasts, loading, video, title edits and page
 * closing. Payment and share results come back through the Alipay and WeChat order callbacks,
 * onActivityResult for the QQ and Weibo SDKs, and a broadcast receiver. Several of these paths
 * report back to the page by loading "javascript:" URLs. onCreate must read the intent before
 * initView, because initView loads the url. onDestroy unregisters the receiver and hands
 * destruction of the web view to a delayed WebViewDestroyTask.
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.ixveno.light.R;
import com.ixveno.light.api.PayOrderRepository;
import com.ixveno.light.webview.X5WebView;
import com.ixveno.light.webview.JsBridge;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.net.UrlUtils;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.util.MainThreadUtils;
import com.ixveno.lightlibrary.util.StringUtils;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.PayToolPopup;
import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;
import com.ixveno.lightlibrary.widget.TopToolbar;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class CommonWebViewActivity extends BaseActivity implements TopToolbar.ToolbarClickListener, View.OnClickListener, WbShareCallback {
    private TopToolbar toolbar;

    TextView titleView;

    /**
     * Package-private so that helpers such as AlipayOrderCallback and WebViewDestroyTask can call
     * into the page; WebViewDestroyTask sets it to null after destroying it.
     */
    X5WebView webView;

    ConstraintLayout parentView;

    ProgressBar progressBar;

    private String url;

    private String title;
    PayToolPopup loadingDialog2;
    /**
     * Created and registered in onCreate; WeixinPayOrderCallback sends its PayReq through this
     * instance.
     */
    IWXAPI wxApi;
    private BroadcastReceiver receiver;
    SaveImagePopupWindow photoPopup;
    String qrCodeUrl;
    com.google.zxing.Result qrResult;
    WbShareHandler weiboShareHandler;
    /**
     * Receives the results that onActivityResult routes to the Tencent SDK.
     */
    IUiListener tencentListener;
    int requestCode = -1;

    NoDoubleClickListener toolbarListener = new CommonWebClickListener(this);

    /**
     * Depends on url and title already being read from the intent; url is null if the extra was
     * missing.
     */
    private void initView() {
        this.toolbar = (TopToolbar) findViewById(R.id.toolbar);
        this.toolbar.setClickListerer(this);
        this.titleView = (TextView) this.toolbar.findViewById(R.id.title);
        // An empty or null title leaves the toolbar text from the layout unchanged.
        if (!StringUtils.isEmpty(this.title))
            this.titleView.setText(this.title);
        this.parentView = (ConstraintLayout) findViewById(R.id.parent_view);
        this.progressBar = (ProgressBar) findViewById(R.id.progress);
        this.webView = (X5WebView) findViewById(R.id.webView);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setCacheMode(2);
        JsBridge jsBridge = new JsBridge(this);
        jsBridge.setAppPayHandler(new CommonWebViewPayBridge(this));
        jsBridge.setClosePage(() -> finish());
        jsBridge.setOpenQQHandler(new CommonWebViewOpenQqListener(this));
        jsBridge.setGotoWebHandler(new CommonWebViewGotoWebListener(this));
        jsBridge.setJsShare(new CommonWebViewShareListener(this));
        jsBridge.setJsToast(new ToastJsCallback(this));
        jsBridge.setJsLoading(new LoadingCallback(this));
        jsBridge.setJsPlayVideo(new CommonWebViewVideoHandler(this));
        jsBridge.setJsEditNavTitle(new WebViewNavTitleListener(this));
        jsBridge.setJsCommon(new WebViewBridge(this));
        jsBridge.setJSCopySuccess(() -> showToast(R.string.copy_success, true));
        // All handlers are set before the bridge is added and before loadUrl below, so the first
        // page load already sees the complete "android" object.
        this.webView.addJavascriptInterface(jsBridge, "android");
        this.webView.setWebChromeClient(new CommonWebChromeClient(this));
        this.webView.setOnLongClickListener(new CommonWebLongClickListener(this));
        this.webView.loadUrl(this.url);
    }

    /**
     * Puts only ACTIVITY_URL, so pages opened this way keep the layout's toolbar title.
     */
    public static void startSelf(Context context, String url) {
        Intent intent = new Intent();
        intent.setClass(context, CommonWebViewActivity.class);
        intent.putExtra("ACTIVITY_URL", url);
        context.startActivity(intent);
    }

    @Override
    public void clickLeft() {
        onBackPressed();
    }

    @Override
    public void clickRight() {}

    @Override
    public String getTag() {
        return "网页";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 10103 go only to the Tencent SDK; every other result goes to
        // super and then to the Weibo handler, which reports back through this activity's
        // WbShareCallback methods.
        if (requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this.tencentListener);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (this.weiboShareHandler != null)
                this.weiboShareHandler.doResultIntent(data, this);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity directly rather than stepping back through the web view's history.
        KeyboardUtils.hideKeyboard(this, this.webView, 0);
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_banner_back_ll) {
            KeyboardUtils.hideKeyboard(this, this.webView, 0);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_webview);
        // The WeChat API must be registered here, before any payment can reach
        // WeixinPayOrderCallback.
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        this.wxApi.registerApp("YOUR_WX_APP_ID");
        this.weiboShareHandler = new WbShareHandler(this);
        this.weiboShareHandler.registerApp();
        this.tencentListener = new QqShareListener(this);
        // The extras must be read before initView, because initView sets the title and loads the
        // url.
        Intent intent = getIntent();
        if (intent != null) {
            this.url = intent.getStringExtra("ACTIVITY_URL");
            this.title = intent.getStringExtra("ACTIVITY_TITLE");
        }
        initView();
        // The receiver is registered last and is released first in onDestroy.
        registerShareReceiver();
    }

    @Override
    protected void onDestroy() {
        if (this.receiver != null)
            unregisterReceiver(this.receiver);
        // Removing all children detaches the web view from the layout; it is then hidden, and the
        // actual destroy runs after the zoom controls timeout on the main thread through
        // WebViewDestroyTask.
        if (this.parentView != null)
            this.parentView.removeAllViews();
        if (this.webView != null) {
            this.webView.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            MainThreadUtils.postDelayed(new WebViewDestroyTask(this), timeout);
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWbShareCancel() {}

    @Override
    public void onWbShareFail() {}

    @Override
    public void onWbShareSuccess() {
        // Tells the page about a completed Weibo share by calling its appShareSuccess function
        // with "weibo".
        this.webView.loadUrl("javascript:appShareSuccess('weibo')");
    }

    public void parseQRcodeBitmap(String imageUrl) {
        // The QR decode runs on the application's thread pool rather than on the UI thread.
        QrDecodeTask qrDecodeTask = new QrDecodeTask(this, imageUrl);
        BaseApplication.getThreadPool().execute(qrDecodeTask);
    }

    /**
     * All four actions go to a single PayShareBroadcastReceiver, which is stored so that onDestroy
     * can unregister it.
     */
    private void registerShareReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lightBROADCAST_COMMON_WXPAY_SUCCESS");
        intentFilter.addAction("lightBROADCAST_WX_SHARE_SUCCESS");
        intentFilter.addAction("lightBROADCAST_WEIXIN_LOGIN");
        intentFilter.addAction("lightBROADCAST_IM_CHANNEL_ITEM_UPDATE");
        this.receiver = new PayShareBroadcastReceiver(this);
        registerReceiver(this.receiver, intentFilter);
    }

    /**
     * A new OkHttpClient is built for each call; the request is enqueued asynchronously and
     * CommonWebDownloadCallback handles the response.
     */
    final void fetchUrl(String fileUrl) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Request request = builder.get().url(fileUrl).build();
        client.newCall(request).enqueue(new CommonWebDownloadCallback(this, fileUrl));
    }

    final void openWebPage(String path) {
        Intent intent = new Intent();
        intent.setClass(this, CommonWebViewActivity.class);
        // The path is turned into a full address by UrlUtils.getCommonUrl, and a new instance of
        // this activity is opened for it.
        intent.putExtra("ACTIVITY_URL", UrlUtils.getCommonUrl(path));
        startActivity(intent);
    }

    /**
     * The network is checked before showLoading, so the indicator never appears when offline; the
     * order request takes 0, then second before first, then amount, and WeixinPayOrderCallback
     * dismisses the loading indicator when the request completes.
     */
    final void payWithWeixin(String first, String second, int amount) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
        } else {
            showLoading();
            PayOrderRepository.obtain().weixinPayOrder(0, second, first, amount, new WeixinPayOrderCallback(this));
        }
    }

    /**
     * Same flow as payWithWeixin, with the same argument order, but AlipayOrderCallback handles
     * the result.
     */
    final void payWithAlipay(String first, String second, int amount) {
        if (!SystemUtils.isNetworkAvailable()) {
            showToast(R.string.err_network_not_available, false);
        } else {
            showLoading();
            PayOrderRepository.obtain().alipayOrder(0, second, first, amount,
                    new AlipayOrderCallback(this));
        }
    }
}
