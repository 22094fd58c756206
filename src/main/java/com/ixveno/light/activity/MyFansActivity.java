package com.ixveno.light.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.adapter.MyFansAdapter;
import com.ixveno.light.api.HomeCall;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * 用户粉丝
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0012H\u0002R\u001b\u0010\u0003\u001a\u00020\u00048FX\u0086\u0084\u0002¢\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001a\u0010\t\u001a\u00020\nX\u0086\u000e¢\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e¨\u0006\u0016"}, d2 = {"Lcom/ixveno/light/activity/MyFansActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/adapter/MyFansAdapter;", "getMAdapter", "()Lcom/ixveno/light/adapter/MyFansAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "tailId", "", "getTailId", "()I", "setTailId", "(I)V", "getTag", "", "onCreate", "", "arg0", "Landroid/os/Bundle;", "requestData", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class MyFansActivity extends BaseActivity {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MyFansActivity.class),
            "mAdapter", "getMAdapter()Lcom/ixveno/light/adapter/MyFansAdapter;"))};
    private final Lazy mAdapter$delegate = LazyKt.lazy(MyFansAdapterProvider.INSTANCE);
    private int tailId;
    private final Ref.BooleanRef loadEnd = new Ref.BooleanRef();
    private HashMap _$_findViewCache;

    @Override
    public String getTag() {
        return "我的粉丝界面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_my_fans);
        ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(new MyFansRefreshListener(this));
        BaseLoadMoreModule loadMoreModule = this.getMAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new MyFansLoadMoreListener(this));
        }

        RecyclerView list = (RecyclerView) this._$_findCachedViewById(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setAdapter(this.getMAdapter());
        View backView = ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).findViewById(R.id.iv_left);
        backView.setOnClickListener(new MyFansBackClickListener(this));
        ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
    }

    final void requestData() {
        if (!SystemUtils.isNetworkAvailable()) {
            this.showToast(R.string.net_error, false);
        } else {
            Ref.BooleanRef loadEnd = this.loadEnd;
            if (this.tailId == 0) {
                loadEnd.element = false;
            }
            HomeCall.Companion.getObtain().getFansList(this.tailId, new MyFansResultHandler(this, loadEnd), new MyFansErrorHandler(this));
        }
    }

    public final int getTailId() {
        return this.tailId;
    }

    public final void setTailId(int tailId) {
        this.tailId = tailId;
    }

    public final MyFansAdapter getMAdapter() {
        Lazy delegate = this.mAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (MyFansAdapter) delegate.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
