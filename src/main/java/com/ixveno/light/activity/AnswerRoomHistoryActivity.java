package com.ixveno.light.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.adapter.AnswerHistoryAdapter;
import com.ixveno.light.ViewIds;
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
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = "\u00000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u000f\u001a\u00020\u0010H\u0016J\u0012\u0010\u0011\u001a\u00020\u00122\b\u0010\u0013\u001a\u0004\u0018\u00010\u0014H\u0014J\b\u0010\u0015\u001a\u00020\u0012H\u0002R\u001b\u0010\u0003\u001a\u00020\u00048FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001a\u0010\t\u001a\u00020\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000e\u00a8\u0006\u0016", d2 = {"Lcom/ixveno/light/activity/AnswerRoomHistoryActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/adapter/AnswerHistoryAdapter;", "getMAdapter", "()Lcom/ixveno/light/adapter/AnswerHistoryAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "page", "", "getPage", "()I", "setPage", "(I)V", "getTag", "", "onCreate", "", "arg0", "Landroid/os/Bundle;", "requestData", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class AnswerRoomHistoryActivity extends BaseActivity {
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnswerRoomHistoryActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/adapter/AnswerHistoryAdapter;"))};
    private HashMap _$_findViewCache;
    private final Lazy mAdapter$delegate = LazyKt.lazy(AnswerHistoryAdapterFactory.INSTANCE);
    private int page = 1;

    @Override
    public String getTag() {
        return "答疑记录";
    }

    public final int getPage() {
        return this.page;
    }

    public final void setPage(int i) {
        this.page = i;
    }

    public final AnswerHistoryAdapter getMAdapter() {
        Lazy lazy = this.mAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (AnswerHistoryAdapter) lazy.getValue();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_answer_room_history);
        ((AutoSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(new AnswerRoomRefreshListener(this));
        BaseLoadMoreModule loadMoreModule = getMAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new AnswerRoomLoadMoreListener(this));
        }
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        recyclerView.setAdapter(getMAdapter());
        ((TopToolbar) _$_findCachedViewById(ViewIds.toolbar)).findViewById(R.id.iv_left).setOnClickListener(new AnswerRoomBackClickListener(this));
        ((AutoSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
    }

    final void requestData() {
        if (!SystemUtils.isNetworkAvailable()) {
            getMAdapter().setDataError();
            showToast(R.string.net_error, false);
            AutoSwipeRefreshLayout autoSwipeRefreshLayout = (AutoSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout, "refresh_layout");
            if (autoSwipeRefreshLayout.isRefreshing()) {
                AutoSwipeRefreshLayout autoSwipeRefreshLayout2 = (AutoSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refresh_layout);
                Intrinsics.checkExpressionValueIsNotNull(autoSwipeRefreshLayout2, "refresh_layout");
                autoSwipeRefreshLayout2.setRefreshing(false);
            }
            return;
        }
        HomeCall.Companion.getObtain().getAnswerRoomList(this.page, new AnswerRoomHistoryCallback(this), new RefreshOnErrorAction(this));
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
