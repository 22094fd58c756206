/*
 * Hosts an X5WebView with JavaScript enabled and a JsBridge registered as "android", set up from
 * the extras that launch writes. The album id, course and local draft are read lazily through
 * provider objects. The toolbar's right button, and a back press on an album page, run the page's
 * save() script. isExiting records which of the two asked, so the answer can be told apart.
 * saveContent returns title, content and course id as the activity result. Request codes 100 and 2
 * answer the page's file-chooser callbacks, while REQUEST_IMAGE picks one image and uploads it.
 */
package com.ixveno.light.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.bean.AlbumCourseBO;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.internal.entity.Item;
import com.ixveno.lightlibrary.BaseApplication;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.UploadBean;
import com.ixveno.lightlibrary.db.AlbumPostHelper;
import com.ixveno.lightlibrary.db.entity.AlbumPostData;
import com.ixveno.lightlibrary.upload2.OssUploader;
import com.ixveno.lightlibrary.util.SoftKeyBoardListener;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.ToolbarConfiguration;
import com.ixveno.lightlibrary.widget.TopToolbar;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * X5 page with a configurable toolbar. As an album page it hosts the rich-text editor of an
 * image-text course: the page prefills from the course or the local draft, inserts uploaded
 * images, and hands title and content back through JsBridge.saveCallback.
 */
public final class X5WebViewActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {
    /**
     * Kept apart from codes 100 and 2, which onActivityResult also checks.
     */
    private static final int REQUEST_IMAGE = 101;

    /**
     * The three lazy values read intent extras only on first access.
     */
    private final Lazy<Integer> albumId = LazyKt.lazy(new AlbumIdProvider(this));
    private final Lazy<AlbumCourseBO> courseBO = LazyKt.lazy(new CourseBOProvider(this));
    private final Lazy<AlbumPostData> postData = LazyKt.lazy(new AlbumPostProvider(this));
    private final Lazy<X5ChromeClient> chromeClient = LazyKt.lazy(new TitleSetterProvider(this));
    /**
     * Null when the extra is missing, and then back presses behave normally. Only TYPE_ALBUM
     * changes back-press handling.
     */
    PageType fromType;
    /**
     * Set true by the first album back press and set false again only by clickRight.
     */
    boolean isExiting;
    /**
     * Both pending callbacks are filled outside this class, then answered once in onActivityResult
     * and cleared.
     */
    ValueCallback<Uri[]> filePathCallback;
    ValueCallback<Uri> uploadMessage;
    private String pageTitle;
    private HashMap<Integer, View> viewCache;

    /**
     * Opens the page; an activity caller gets the saved title and content back under request 0.
     */
    public static void launch(Context context, String url, ToolbarConfiguration configuration, PageType fromType,
                              int albumId, AlbumCourseBO courseBO) {
        Intent intent = new Intent(context, X5WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("configuration", configuration);
        intent.putExtra("fromType", fromType);
        intent.putExtra("albumId", albumId);
        intent.putExtra("courseBO", courseBO);
        // Only an Activity can receive a result. Any other context starts the page without one.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0);
        } else {
            context.startActivity(intent);
        }
    }

    public int getAlbumId() {
        return albumId.getValue();
    }

    /**
     * The course being edited, or null for a new article.
     */
    public AlbumCourseBO getEditingItem() {
        return courseBO.getValue();
    }

    AlbumCourseBO albumCourse() {
        return courseBO.getValue();
    }

    AlbumPostData albumPostData() {
        return postData.getValue();
    }

    public String getPageTitle() {
        return pageTitle;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_x5_webview);
        fromType = (PageType) getIntent().getSerializableExtra("fromType");
        TopToolbar toolbar = (TopToolbar) _$_findCachedViewById(ViewIds.toolbar);
        toolbar.setClickListerer(this);
        ToolbarConfiguration configuration = (ToolbarConfiguration) getIntent().getSerializableExtra("configuration");
        // With no configuration, pageTitle stays null and the toolbar keeps its layout text.
        if (configuration != null) {
            pageTitle = configuration.getCenterText();
            toolbar.setText(pageTitle);
            // The right text view is shown only when the configuration names a text.
            if (configuration.getRightText() != null) {
                toolbar.getRightTextView().setText(configuration.getRightText());
                toolbar.getRightTextView().setTextColor(configuration.getRightTextColor());
                toolbar.getRightTextView().setVisibility(View.VISIBLE);
            }
        }
        JsBridge jsBridge = new JsBridge(this);
        jsBridge.setEditorJsCallHandler(new EditorCallbackImpl(this));
        X5WebView webView = (X5WebView) _$_findCachedViewById(ViewIds.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposed to page script as window.android. It is registered before loadUrl so the first
        // page can use it.
        webView.addJavascriptInterface(jsBridge, "android");
        webView.setWebChromeClient(chromeClient.getValue());
        // Replaces the client X5WebView installs in its constructor.
        webView.setWebViewClient(new X5PageClient(this));
        SoftKeyBoardListener.Companion.setListener(this, new KeyboardListener(this, this));
        // Loaded last, after the settings, bridge and clients are in place.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    /**
     * Asks the page for its title and content; the answer comes back through saveCallback.
     */
    private void requestContent(boolean exiting) {
        // Set before the script runs, because the page answers later and the flag is what tells
        // leaving apart from saving.
        isExiting = exiting;
        ((X5WebView) _$_findCachedViewById(ViewIds.webView)).loadUrl("javascript:save()");
    }

    @Override
    public void clickLeft() {
        onBackPressed();
    }

    @Override
    public void clickRight() {
        requestContent(false);
    }

    /**
     * The album editor first asks the page for its content (see saveOnExit); a second back press
     * while that is pending leaves directly.
     */
    @Override
    public void onBackPressed() {
        // In the album editor, the first back press calls requestContent(true), which sets
        // isExiting. A second press then reaches super and leaves.
        if (fromType == PageType.TYPE_ALBUM && !isExiting) {
            requestContent(true);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hands the article to the album screen, which posts it.
     */
    void saveContent(String title, String content) {
        AlbumCourseBO editing = getEditingItem();
        // Only a new article has its local draft for this album deleted. Editing an existing
        // course leaves the draft alone.
        if (editing == null) {
            AlbumPostHelper.INSTANCE.delete(getAlbumId());
        }
        Intent data = new Intent();
        data.putExtra("title", title);
        data.putExtra("content", content);
        // 0 tells the receiver the article has no existing course.
        data.putExtra("courseId", editing != null ? editing.getId() : 0);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Leaving the editor: a new article may be kept as a draft, an edited course may be discarded.
     */
    void saveOnExit(String title, String content) {
        // Called from the page's script thread; the popup needs the main thread.
        runOnUiThread(() -> new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this)
                .setTitle(getEditingItem() == null ? "是否保存已编辑的内容" : "是否放弃刚刚编辑的内容")
                .setCancelText("否")
                .setConfirmText("是")
                .setCancelListener(new FinishWhenEmptyAction(this))
                .setConfirmListener(new SaveAndFinishAction(this, title, content))
                .build().show());
    }

    void openImageSelector() {
        // maxSelectable(1) is what makes reading only selected.get(0) in onActivityResult enough.
        Matisse.from(this).choose(MimeType.ofImage(), false).maxSelectable(1).imageEngine(new ImageLoaderEngine()).forResult(REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (filePathCallback != null) {
                // parseResult turns a non-OK result into null, which the page takes as no file
                // chosen.
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                // Cleared so a callback is never answered twice.
                filePathCallback = null;
            }
        } else if (requestCode == 2) {
            if (uploadMessage != null) {
                // A non-OK result or missing data answers null.
                uploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
                uploadMessage = null;
            }
        } else if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Reached only on RESULT_OK; a cancelled pick does nothing.
            List<Item> selected = Matisse.obtainPathResult(data);
            UploadBean bean = new UploadBean();
            bean.setSN(BaseApplication.app.getSn());
            bean.setFilePath(selected.get(0).getRealPath(this));
            bean.setModelName("album");
            bean.setFileType(1);
            // The loading view is shown before the upload starts, and ImageUploadListener receives
            // the outcome.
            showLoading();
            OssUploader.getInstance(BaseApplication.app).uploadImage(bean, new ImageUploadListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        ((X5WebView) _$_findCachedViewById(ViewIds.webView)).destroy();
        super.onDestroy();
    }

    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing view caches null, so the same id is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public String getTag() {
        return "网页编辑";
    }
}
