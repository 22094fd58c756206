package com.ixveno.light.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.TopToolbar;
import com.ixveno.lightlibrary.widget.TopToolbar.ToolbarClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {
        "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u001c2\u00020\u00012\u00020\u0002:\u0001\u001cB\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0013\u001a\u00020\u0014H\u0016J\b\u0010\u0015\u001a\u00020\u0014H\u0016J\b\u0010\u0016\u001a\u00020\u000bH\u0016J\b\u0010\u0017\u001a\u00020\u0014H\u0016J\u0012\u0010\u0018\u001a\u00020\u00142\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014J\b\u0010\u001b\u001a\u00020\u0014H\u0014R\u001b\u0010\u0004\u001a\u00020\u00058FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0010\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\r\"\u0004\b\u0012\u0010\u000f\u00a8\u0006\u001d"}, d2 = {
        "Lcom/ixveno/light/activity/IntroEditActivity;",
        "Lcom/ixveno/lightlibrary/base/BaseActivity;",
        "Lcom/ixveno/lightlibrary/widget/TopToolbar$ToolbarClickListener;",
        "()V",
        "confirmPop",
        "Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;",
        "getConfirmPop",
        "()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;",
        "confirmPop$delegate",
        "Lkotlin/Lazy;",
        "intro",
        "",
        "getIntro",
        "()Ljava/lang/String;",
        "setIntro",
        "(Ljava/lang/String;)V",
        "originIntro",
        "getOriginIntro",
        "setOriginIntro",
        "clickLeft",
        "",
        "clickRight",
        "getTag",
        "onBackPressed",
        "onCreate",
        "arg0",
        "Landroid/os/Bundle;",
        "onPause",
        "Companion",
        "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class IntroEditActivity extends BaseActivity implements ToolbarClickListener {
    static final KProperty[] delegatedProperties;
    public static final IntroEditActivity.Launcher Companion;
    public static final int REQUEST_CODE = 131;
    private HashMap findViewCache;
    private final Lazy confirmPop$delegate;
    private String intro;
    private String originIntro;

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IntroEditActivity.class), "confirmPop", "getConfirmPop()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;"))};
        delegatedProperties = properties;
        Companion = new IntroEditActivity.Launcher((DefaultConstructorMarker) null);
    }

    public IntroEditActivity() {
        this.intro = "";
        this.originIntro = "";
        this.confirmPop$delegate = LazyKt.lazy(new IntroDiscardDialogFactory(this));
    }

    public final ConfirmPopupWindow getConfirmPop() {
        Lazy delegate = this.confirmPop$delegate;
        KProperty property = delegatedProperties[0];
        return (ConfirmPopupWindow) delegate.getValue();
    }

    public final String getIntro() {
        return this.intro;
    }

    public final void setIntro(String intro) {
        Intrinsics.checkParameterIsNotNull(intro, "<set-?>");
        this.intro = intro;
    }

    public final String getOriginIntro() {
        return this.originIntro;
    }

    public final void setOriginIntro(String originIntro) {
        Intrinsics.checkParameterIsNotNull(originIntro, "<set-?>");
        this.originIntro = originIntro;
    }

    public View _$_findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View) this.findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }
    }

    public void onBackPressed() {
        this.clickLeft();
    }

    public void clickLeft() {
        ToolbarClickListener.DefaultImpls.clickLeft(this);
        TextView rightTextView = ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).getRightTextView();
        Intrinsics.checkExpressionValueIsNotNull(rightTextView, "toolbar.rightTextView");
        if (rightTextView.isEnabled()) {
            this.getConfirmPop().show();
        } else {
            this.finish();
        }

    }

    public void clickRight() {
        ToolbarClickListener.DefaultImpls.clickRight(this);
        this.setResult(RESULT_OK, (new Intent()).putExtra("intro", this.intro));
        this.finish();
    }

    public String getTag() {
        return "编辑简介";
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_intro_edit);
        ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).setClickListerer((ToolbarClickListener) this);
        String toolbarTitle = this.getIntent().getStringExtra("toolbarTitle");
        ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).setText(toolbarTitle == null ? "" : toolbarTitle);
        String introExtra = this.getIntent().getStringExtra("intro");
        this.intro = introExtra == null ? "" : introExtra;
        this.originIntro = this.intro;
        EditText titleEdit = (EditText) this._$_findCachedViewById(ViewIds.et_title);
        Intrinsics.checkExpressionValueIsNotNull(titleEdit, "et_title");
        String hint = this.getIntent().getStringExtra("hint");
        titleEdit.setHint((CharSequence) (hint == null ? "" : hint));
        ((EditText) this._$_findCachedViewById(ViewIds.et_title)).setText((CharSequence) this.intro);
        ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).toolbarRightEnable(!Intrinsics.areEqual(this.originIntro, this.intro));
        ((EditText) this._$_findCachedViewById(ViewIds.et_title)).addTextChangedListener(new IntroTextWatcher(this));
    }

    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(this);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(BaseActivity context, String intro, String toolbarTitle, String hint) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(intro, "intro");
            Intrinsics.checkParameterIsNotNull(toolbarTitle, "toolbarTitle");
            Intrinsics.checkParameterIsNotNull(hint, "hint");
            Intent intent = new Intent(context, IntroEditActivity.class);
            intent.putExtra("intro", intro);
            intent.putExtra("toolbarTitle", toolbarTitle);
            intent.putExtra("hint", hint);
            context.startActivityForResult(intent, IntroEditActivity.REQUEST_CODE);
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
