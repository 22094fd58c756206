package com.ixveno.light.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.api.NoticeRepository;
import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\n\u001a\u00020\u000bH\u0002J\b\u0010\f\u001a\u00020\u0004H\u0016J\b\u0010\r\u001a\u00020\u000bH\u0002J\u0012\u0010\u000e\u001a\u00020\u000b2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\b\u0010\u0011\u001a\u00020\u000bH\u0002R#\u0010\u0003\u001a\n \u0005*\u0004\u0018\u00010\u00040\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\u0013", d2 = {"Lcom/ixveno/light/activity/TradeDetailActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mTradeId", "", "kotlin.jvm.PlatformType", "getMTradeId", "()Ljava/lang/String;", "mTradeId$delegate", "Lkotlin/Lazy;", "getData", "", "getTag", "initTitle", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "setEvent", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class TradeDetailActivity extends BaseActivity {
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TradeDetailActivity.class), "mTradeId", "getMTradeId()Ljava/lang/String;"))};
    public static final Launcher Companion = new Launcher(null);
    private HashMap _$_findViewCache;
    private final Lazy mTradeId$delegate = LazyKt.lazy(new TradeDetailIdProvider(this));

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Context context, String trade_id) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(trade_id, "trade_id");
            Intent intent = new Intent(context, TradeDetailActivity.class);
            intent.putExtra("trade_id", trade_id);
            context.startActivity(intent);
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

    public final String getMTradeId() {
        Lazy lazy = this.mTradeId$delegate;
        KProperty property = delegatedProperties[0];
        return (String) lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_trade_detail);
        initTitle();
        initBackButton();
        loadTradeDetail();
    }

    private final void initTitle() {
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.activity_banner_title_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "activity_banner_title_tv");
        textView.setText("交易详情");
    }

    private final void initBackButton() {
        ((LinearLayout) _$_findCachedViewById(ViewIds.activity_banner_back_ll)).setOnClickListener(new TradeDetailBackClickListener(this));
    }

    @Override
    public String getTag() {
        return "交易详情";
    }

    private final void loadTradeDetail() {
        showLoading();
        NoticeRepository.obtain().getTradeDetail(getMTradeId(), new TradeDetailCallback(this));
    }
}
