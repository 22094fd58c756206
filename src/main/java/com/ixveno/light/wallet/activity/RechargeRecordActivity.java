package com.ixveno.light.wallet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.wallet.WalletRepository;
import com.ixveno.light.wallet.adapter.MyRechargeRecordAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0011\u001a\u00020\u0012H\u0002J\u0012\u0010\u0013\u001a\u00020\u00122\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015H\u0014J\b\u0010\u0016\u001a\u00020\u0012H\u0002R\u001b\u0010\u0003\u001a\u00020\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0017", d2 = {"Lcom/ixveno/light/wallet/activity/RechargeRecordActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/wallet/adapter/MyRechargeRecordAdapter;", "getMAdapter", "()Lcom/ixveno/light/wallet/adapter/MyRechargeRecordAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "tailId", "", "getTailId", "()I", "setTailId", "(I)V", "getTag", "", "initView", "", "onCreate", "arg0", "Landroid/os/Bundle;", "requestData", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class RechargeRecordActivity extends BaseActivity {

	static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RechargeRecordActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/wallet/adapter/MyRechargeRecordAdapter;"))};

    public final int getTailId() {
        return this.tailId;
    }

    public final void setTailId(int tailId) {
        this.tailId = tailId;
    }

    private HashMap cachedViews;
    private int tailId;
	private final Lazy lazy = LazyKt.lazy(MyRechargeRecordAdapterFactory.INSTANCE);

    private final void initView() {
        ((TopToolbar) this._$_findCachedViewById(ViewIds.top_view)).setClickListerer(new RechargeRecordToolbarListener(this));
        ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(new RechargeRecordRefreshListener(this));
    }

    final void requestData() {
        if (!SystemUtils.isNetworkAvailable()) {
            this.getMAdapter().setDataError();
            this.getMAdapter().loadMoreFail();
            ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).setRefreshing(false);
            this.showToast(R.string.net_error, false);
        } else {
            WalletRepository.INSTANCE.getChargeRecord(this.tailId, new RechargeRecordListHandler(this), new RechargeRecordErrorHandler(this));
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_recharge_record);
        this.setFullScreen(false);
        this.setStatusBarColor(Color.parseColor("#FFFFFF"));
        this.setStatusBarTheme(true);
        this.initView();
        ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(new RechargeRecordResetRefreshListener(this));
        BaseLoadMoreModule loadMoreModule = this.getMAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new RechargeRecordLoadMoreListener(this));
        }

        RecyclerView list = (RecyclerView) this._$_findCachedViewById(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setAdapter(this.getMAdapter());
        this.requestData();
        super.onCreate(savedInstanceState);
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public final MyRechargeRecordAdapter getMAdapter() {
        Lazy adapterLazy = this.lazy;
		KProperty property = $$delegatedProperties[0];
        return (MyRechargeRecordAdapter) adapterLazy.getValue();
    }

    public String getTag() {
        return "充值记录";
    }


}
