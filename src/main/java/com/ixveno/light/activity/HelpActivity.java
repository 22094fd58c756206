package com.ixveno.light.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.api.HomeCall;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.EventMessage;
import com.ixveno.lightlibrary.bean.HelpQuestionListBean;
import com.ixveno.lightlibrary.widget.DebouncedClickListener;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = {
        "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u001a2\u00020\u0001:\u0001\u001aB\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0012H\u0014J\u0012\u0010\u0013\u001a\u00020\u00142\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0014J\u0016\u0010\u0017\u001a\u00020\u00142\f\u0010\u0018\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u0019H\u0016R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R'\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00020\t\u0012\u0004\u0012\u00020\n0\b8FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\f\u00a8\u0006\u001b"}, d2 = {
        "Lcom/ixveno/light/activity/HelpActivity;",
        "Lcom/ixveno/lightlibrary/base/BaseActivity;",
        "()V",
        "listener",
        "Lcom/ixveno/lightlibrary/widget/NoDoubleClickListener;",
        "getListener",
        "()Lcom/ixveno/lightlibrary/widget/NoDoubleClickListener;",
        "mAdapter",
        "Lcom/chad/library/adapter/base/BaseQuickAdapter;",
        "Lcom/ixveno/lightlibrary/bean/HelpQuestionListBean$QaListBO;",
        "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;",
        "getMAdapter",
        "()Lcom/chad/library/adapter/base/BaseQuickAdapter;",
        "mAdapter$delegate",
        "Lkotlin/Lazy;",
        "getTag",
        "",
        "isRegisteredEventBus",
        "",
        "onCreate",
        "",
        "arg0",
        "Landroid/os/Bundle;",
        "onReceiveEvent",
        "event",
        "Lcom/ixveno/lightlibrary/bean/EventMessage;",
        "Companion",
        "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class HelpActivity extends BaseActivity {
    static final KProperty[] delegatedProperties;
    public static final HelpActivity.Companion Companion;
    private HashMap findViewCache;
    private final DebouncedClickListener listener;
    private final Lazy mAdapter$delegate;

    static {
        KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HelpActivity.class),
                "mAdapter", "getMAdapter()Lcom/chad/library/adapter/base/BaseQuickAdapter;"))};
        delegatedProperties = properties;
        Companion = new HelpActivity.Companion((DefaultConstructorMarker) null);
    }

    public HelpActivity() {
        this.listener = new HelpClickListener(this);
        this.mAdapter$delegate = LazyKt.lazy(HelpQuestionAdapterFactory.INSTANCE);
    }

    public final BaseQuickAdapter<HelpQuestionListBean.QaListBO, BaseViewHolder> getMAdapter() {
        Lazy delegate = this.mAdapter$delegate;
        KProperty property = delegatedProperties[0];
        return (BaseQuickAdapter) delegate.getValue();
    }

    public final DebouncedClickListener getListener() {
        return this.listener;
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

    public String getTag() {
        return "帮助和反馈界面";
    }

    protected boolean isRegisteredEventBus() {
        return true;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_help_and_feedback);
        this.setStatusBarColor(Color.parseColor("#FFFFFF"));
        this.setStatusBarTheme(true);
        ((TopToolbar) this._$_findCachedViewById(ViewIds.top_view)).findViewById(R.id.iv_left)
                .setOnClickListener(new HelpBackClickListener(this));
        RecyclerView questionList = (RecyclerView) this._$_findCachedViewById(ViewIds.question_list);
        Intrinsics.checkExpressionValueIsNotNull(questionList, "question_list");
        questionList.setAdapter(this.getMAdapter());
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.cl_service)).setOnClickListener(this.listener);
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.cl_suggest)).setOnClickListener(this.listener);
        ((ConstraintLayout) this._$_findCachedViewById(ViewIds.cl_feedback)).setOnClickListener(this.listener);
        HomeCall.Companion.getObtain()
                .helpeQuestionList(new HelpQuestionListHandler(this), NoOpThrowableHandler.INSTANCE);
        if (this.getIntent().getBooleanExtra("isReplyUnRead", false)) {
            ImageView bubble = (ImageView) this._$_findCachedViewById(ViewIds.iv_bubble);
            Intrinsics.checkExpressionValueIsNotNull(bubble, "iv_bubble");
            bubble.setVisibility(View.VISIBLE);
        } else {
            ImageView bubble = (ImageView) this._$_findCachedViewById(ViewIds.iv_bubble);
            Intrinsics.checkExpressionValueIsNotNull(bubble, "iv_bubble");
            bubble.setVisibility(View.GONE);
        }

    }

    public void onReceiveEvent(EventMessage<?> message) {
        super.onReceiveEvent(message);
        if (message != null && message.getCode() == 1000000008) {
            ImageView bubble = (ImageView) this._$_findCachedViewById(ViewIds.iv_bubble);
            if (bubble != null) {
                bubble.setVisibility(View.GONE);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context, boolean isReplyUnRead) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, HelpActivity.class);
            intent.putExtra("isReplyUnRead", isReplyUnRead);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
