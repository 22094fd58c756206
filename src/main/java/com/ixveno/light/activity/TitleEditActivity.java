package com.ixveno.light.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.utils.filter.InputLengthFilter;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u001c2\u00020\u00012\u00020\u0002:\u0001\u001cB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0013\u001a\u00020\u0014H\u0016J\b\u0010\u0015\u001a\u00020\u0014H\u0016J\b\u0010\u0016\u001a\u00020\u000bH\u0016J\b\u0010\u0017\u001a\u00020\u0014H\u0016J\u0012\u0010\u0018\u001a\u00020\u00142\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014J\b\u0010\u001b\u001a\u00020\u0014H\u0014R\u001b\u0010\u0004\u001a\u00020\u00058FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0010\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\r\"\u0004\b\u0012\u0010\u000f\u00a8\u0006\u001d", d2 = {"Lcom/ixveno/light/activity/TitleEditActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "Lcom/ixveno/lightlibrary/widget/TopToolbar$ToolbarClickListener;", "()V", "confirmPop", "Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;", "getConfirmPop", "()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;", "confirmPop$delegate", "Lkotlin/Lazy;", "originTitle", "", "getOriginTitle", "()Ljava/lang/String;", "setOriginTitle", "(Ljava/lang/String;)V", "title", "getTitle", "setTitle", "clickLeft", "", "clickRight", "getTag", "onBackPressed", "onCreate", "arg0", "Landroid/os/Bundle;", "onPause", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class TitleEditActivity extends BaseActivity implements TopToolbar.ToolbarClickListener {
    public static final int REQUEST_CODE = 130;
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TitleEditActivity.class), "confirmPop", "getConfirmPop()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;"))};
    public static final Launcher Companion = new Launcher(null);
    private HashMap _$_findViewCache;
    private String originTitle = "";
    private final Lazy confirmPop$delegate = LazyKt.lazy(new TitleDiscardDialogFactory(this));
    private String title = "";

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(BaseActivity context, String title, String toolbarTitle) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(title, "title");
            Intrinsics.checkParameterIsNotNull(toolbarTitle, "toolbarTitle");
            Intent intent = new Intent(context, TitleEditActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("toolbarTitle", toolbarTitle);
            context.startActivityForResult(intent, 130);
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Caches views looked up by id.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public final String getOriginTitle() {
        return this.originTitle;
    }

    public final void setOriginTitle(String originTitle) {
        Intrinsics.checkParameterIsNotNull(originTitle, "<set-?>");
        this.originTitle = originTitle;
    }

    public final ConfirmPopupWindow getConfirmPop() {
        Lazy lazy = this.confirmPop$delegate;
        KProperty property = delegatedProperties[0];
        return (ConfirmPopupWindow) lazy.getValue();
    }

    public final String getTitleValue() {
        return this.title;
    }

    public final void setTitle(String title) {
        Intrinsics.checkParameterIsNotNull(title, "<set-?>");
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_title_edit);
        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);
        TopToolbar topToolbar = (TopToolbar) _$_findCachedViewById(ViewIds.toolbar);
        String stringExtra = getIntent().getStringExtra("toolbarTitle");
        if (stringExtra == null) {
            stringExtra = "";
        }
        topToolbar.setText(stringExtra);
        stringExtra = getIntent().getStringExtra("title");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.title = stringExtra;
        this.originTitle = this.title;
        ((EditText) _$_findCachedViewById(ViewIds.et_title)).setText(this.title);
        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).toolbarRightEnable(!Intrinsics.areEqual(this.title, this.originTitle));
        EditText editText = (EditText) _$_findCachedViewById(ViewIds.et_title);
        Intrinsics.checkExpressionValueIsNotNull(editText, "et_title");
        editText.setFilters(new InputLengthFilter[]{new InputLengthFilter(40)});
        ((EditText) _$_findCachedViewById(ViewIds.et_title)).addTextChangedListener(new TitleTextWatcher(this));
        ((ImageView) _$_findCachedViewById(ViewIds.iv_clear)).setOnClickListener(new TitleClearClickListener(this));
    }

    @Override
    public void onBackPressed() {
        clickLeft();
    }

    @Override
    public void clickLeft() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickLeft(this);
        TextView rightTextView = ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).getRightTextView();
        Intrinsics.checkExpressionValueIsNotNull(rightTextView, "toolbar.rightTextView");
        if (rightTextView.isEnabled()) {
            getConfirmPop().show();
        } else {
            finish();
        }
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.ToolbarClickDefaults.clickRight(this);
        setResult(RESULT_OK, new Intent().putExtra("title", this.title));
        finish();
    }

    @Override
    public String getTag() {
        return "内容编辑页面";
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }
}
