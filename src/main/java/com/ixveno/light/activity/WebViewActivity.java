/*
 * Web page screen opened with URL and title extras. onCreate reads the extras, creates the QQ
 * share listener and WeChat API, builds the banner and an X5 web view with JavaScript and a
 * JsBridge, then registers a receiver for the WeChat pay success broadcast. A long press stores
 * the hit text on package-visible fields, which the popup listener, QR decode task and image
 * download callback read back. onDestroy unregisters the receiver and tears the web view down
 * before the base class.
 */
package com.ixveno.light.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.connect.common.Constants;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.ixveno.light.R;
import com.ixveno.light.webview.JsBridge;
import com.ixveno.light.webview.X5WebView;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;
import com.ixveno.lightlibrary.widget.SaveImagePopupWindow;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import com.google.zxing.Result;

/**
 * 网页
 *
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    //banner
    private View bannerLayout;
    private View backLayout;
    private ImageView backArrow;
    private View rightLayout;
    private TextView titleView;
    private TextView rightView;

    private int bannerStyle = 0;
    private boolean lightBanner = false;
    /**
     * Used with Color.parseColor when lightBanner is set, so it must stay a valid color string or
     * parsing throws.
     */
    private String bannerColor = "#f7f7f7";


    private String url;
    private String title;

    LinearLayout webParent;
    X5WebView webView;
    ProgressBar progressBar;

    /**
     * Created in onCreate and handed to Tencent.onActivityResultData when a QQ share result
     * returns.
     */
    private IUiListener qqListener;
    private IWXAPI wxApi;

    /**
     * Set by registerPayReceiver and unregistered in onDestroy; the null check there covers a
     * destroy that happens before registration.
     */
    private BroadcastReceiver payReceiver;
    SaveImagePopupWindow qrPopup;
    /**
     * Extra text from the last long-press hit test, such as a link or a base64 data string; the
     * popup listener decides between saving and downloading from it.
     */
    String hitText;
    /**
     * Decoded QR content; the popup's view-QR option acts only when this is set and its text is
     * not empty.
     */
    Result qrResult;

    /**
     * Built with the field, so it exists before the long-press listener creates any save-image
     * popup.
     */
    NoDoubleClickListener popupListener = new WebViewPopupClickListener(this);



    private void initView() {
        //banner
        bannerLayout = findViewById(R.id.activity_banner_ll);
        backLayout = findViewById(R.id.activity_banner_back_ll);
        // The activity itself is the click listener; onClick finishes the screen for this id.
        backLayout.setOnClickListener(this);
        backArrow = findViewById(R.id.activity_banner_back_arrow_iv);

        //标题
        titleView = findViewById(R.id.activity_banner_title_tv);
        // title comes from the intent in onCreate, which is why initView runs after the extras are
        // read.
        titleView.setText(title);
        if (lightBanner) {
            bannerLayout.setBackgroundColor(Color.parseColor(bannerColor));
            titleView.setTextColor(Color.parseColor("#ffffff"));
            backArrow.setImageResource(R.drawable.back_white_icon);
        }


        //右侧区域
        rightLayout = findViewById(R.id.activity_banner_next_ll);
        rightView = findViewById(R.id.activity_banner_right_tv);
        rightView.setText(R.string.str_share);

        // The share area is hidden and its click listener cleared, so the share label set above
        // cannot be tapped.
        rightLayout.setVisibility(View.INVISIBLE);
        rightLayout.setOnClickListener(null);

        webParent = findViewById(R.id.activity_wv_parent_ll);
        progressBar = findViewById(R.id.activity_loading_web_pb);

        webView = findViewById(R.id.activity_wv);

        // JavaScript is enabled and the bridge is attached before loading, so page scripts can
        // call the bridge under the name android from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        JsBridge jsBridge =  new JsBridge(this);
        webView.addJavascriptInterface(jsBridge,"android");


        webView.setWebChromeClient(new ProgressChromeClient(this));


        webView.setOnLongClickListener(new WebViewLongClickListener(this));


        // The page loads last, after the chrome client and long-press listener are attached, so
        // progress and long presses are handled from the start.
        webView.loadUrl(url);

    }




    @Override
    public String getTag() {
        return "网页";
    }

    /**
     * Writes the same two extra keys that onCreate reads.
     */
    public static void launch(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("ACTIVITY_URL", url);
        intent.putExtra("ACTIVITY_TITLE", title);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only QQ share results go to the Tencent SDK with qqListener; every other request code
        // goes to the base class.
        if (requestCode == Constants.REQUEST_QQ_SHARE) {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
       super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.activity_banner_back_ll:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("ACTIVITY_URL");
            title = intent.getStringExtra("ACTIVITY_TITLE");
        }

        qqListener = new ShareUiListener(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.registerApp("YOUR_WX_APP_ID");

        // Runs after url and title are read, because initView shows the title and loads the URL.
        initView();

        registerPayReceiver();

    }

    @Override
    protected void onDestroy() {
        // Teardown order: unregister the receiver, detach the web view from its parent, hide and
        // destroy it, and only then call super.
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
        if(webParent != null) {
            webParent.removeAllViews();
        }


        if(webView!= null) {
            webView.setVisibility(View.GONE);
            webView.destroy();
            // Nulling the field makes any later onPause or onResume skip the web view through
            // their null checks.
            webView = null;
        }


        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(webView!=null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(webView!=null) {
            webView.onResume();
        }
    }

    /**
     * QR decoding of the image at the given path runs on the shared application thread pool, off
     * the main thread.
     */
    public void parseQRcodeBitmap(String bitmapPath) {
        WebViewQrDecodeTask decodeTask = new WebViewQrDecodeTask(this, bitmapPath);
        BaseApplication.getThreadPool().execute(decodeTask);
    }


    private void registerPayReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only this action is received, so the sender's broadcast must use exactly the same action
        // string.
        filter.addAction("lightBROADCAST_COMMON_WXPAY_SUCCESS");

        payReceiver = new PayResultReceiver(this);

        registerReceiver(payReceiver, filter);
    }

    /**
     * Builds a new OkHttpClient for each call and enqueues the GET asynchronously, so the callback
     * runs on an OkHttp worker thread. Request.Builder.url throws IllegalArgumentException for
     * text that is not an HTTP or HTTPS URL.
     */
    final void downloadImage(String url2) {
        String url = url2;


        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().get().url(url).build();
        Call call = httpClient.newCall(request);
        call.enqueue(new WebViewImageDownloadCallback(this, url));

    }

}
