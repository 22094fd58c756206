/*
 * Shows a paged list of free live records. On create it sets up the layout, attaches
 * pull-to-refresh and load-more listeners, and starts a refresh. requestData asks for records at
 * the current tailId and passes the outcome to separate result and error handlers. The adapter is
 * built lazily on first access, and views are looked up once and then cached.
 */
package com.ixveno.light.activity.vloglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.adapter.FreeLiveAdapter;
import com.ixveno.light.api.HomeCall;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * 免费Live直播记录
 */
public final class FreeLiveRecordActivity extends BaseActivity {
    // Property reference of the lazily created adapter
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FreeLiveRecordActivity.class), "mAdapter",
            "getMAdapter()Lcom/ixveno/light/adapter/FreeLiveAdapter;"))};
    /**
     * Entry point for starting this screen; the null argument only selects the public constructor.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Cursor passed to each record request, changed only through setTailId.
     */
    private int tailId;
    /**
     * Created on first lookup; maps view ids to the views found.
     */
    private HashMap viewCache;
    /**
     * The adapter is built by the supplier singleton on the first getMAdapter call and reused
     * afterwards.
     */
    private final kotlin.Lazy mAdapterDelegate = kotlin.LazyKt.lazy(FreeLiveAdapterSupplier.INSTANCE);

    final void requestData() {
        // When offline, the adapter's data is marked as failed, a warning is shown, and the
        // refresh spinner is stopped, since no request will run to stop it.
        if (!SystemUtils.isNetworkAvailable()) {
            getMAdapter().setDataError();
            showToast(R.string.net_error, false);
            ((com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout) this._$_findCachedViewById(com.ixveno.light.ViewIds.refresh_layout)).setRefreshing(false);
            return;
        }

        HomeCall.Companion.getObtain().getFreeLiveRecord(tailId, new FreeLiveResultHandler(this), new RecordErrorCallback(this));
    }

    public final int getTailId() {
        return this.tailId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_room_history);
        ((com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout) this._$_findCachedViewById(com.ixveno.light.ViewIds.refresh_layout)).setOnRefreshListener(new FreeLiveRefreshListener(this));
        // The load-more module can be null, so the listener is attached only when it exists.
        BaseLoadMoreModule loadMoreModule = this.getMAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new FreeLiveLoadMoreListener(this));
        }

        RecyclerView listView = (RecyclerView) this._$_findCachedViewById(com.ixveno.light.ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(listView, "list");
        listView.setAdapter(this.getMAdapter());
        ((com.ixveno.lightlibrary.widget.TopToolbar) this._$_findCachedViewById(com.ixveno.light.ViewIds.toolbar)).setText("免费Live直播记录");
        ((com.ixveno.lightlibrary.widget.TopToolbar) this._$_findCachedViewById(com.ixveno.light.ViewIds.toolbar)).findViewById(R.id.iv_left).setOnClickListener(new FreeLiveBackClickListener(this));
        ((com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout) this._$_findCachedViewById(com.ixveno.light.ViewIds.refresh_layout)).autoRefresh();
    }

    public final void setTailId(int v) {
        this.tailId = v;
    }

    /**
     * Empties the view cache so later lookups search the layout again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // An id that is missing, or cached as null because findViewById found nothing, is looked
        // up again and stored.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public final FreeLiveAdapter getMAdapter() {
        Lazy adapterDelegate = this.mAdapterDelegate;
        KProperty property = $$delegatedProperties[0];
        return (FreeLiveAdapter) adapterDelegate.getValue();
    }

    @Override
    public String getTag() {
        return "免费Live记录";
    }

    /**
     * Holder of the static launch helper; its no-argument constructor is private.
     */
    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context context) {
            // Throws if context is null, before an Intent for this activity is started.
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, FreeLiveRecordActivity.class));
        }

        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
