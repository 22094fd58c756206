/*
 * Lists study-room sponsorship history with pull-to-refresh and load-more paging. onCreate wires
 * the refresh and load-more listeners, attaches the lazily created adapter and then calls
 * autoRefresh to start the first load. requestData either puts the adapter in its error state when
 * there is no network, or requests the page after tailId. It passes data and error handlers that
 * hold this activity, so they can move tailId through setTailId. Views are cached by id to avoid
 * repeated findViewById lookups.
 */
package com.ixveno.light.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.adapter.SponsorHistoryAdapter;
import com.ixveno.light.api.HomeCall;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.SystemUtils;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TopToolbar;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

public final class StudyRoomSponsorHistoryActivity extends BaseActivity {

    /**
     * launch starts the screen with a plain intent and no extras.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * SponsorHistoryAdapterFactory builds the adapter on first access through getMAdapter, and the
     * same adapter is reused after that.
     */
    private final Lazy mAdapterDelegate = LazyKt.lazy(SponsorHistoryAdapterFactory.INSTANCE);

    /**
     * Paging cursor sent with each history request; it starts at 0 and is changed only through
     * setTailId.
     */
    private int tailId;

    /**
     * Reflection metadata describing the delegated mAdapter property.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudyRoomSponsorHistoryActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/adapter/SponsorHistoryAdapter;"))};
    public static final class Companion {
        public final void launch(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, StudyRoomSponsorHistoryActivity.class);
            context.startActivity(intent);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public final int getTailId() {
        return this.tailId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_room_sponsor_history);

        ((AutoSwipeRefreshLayout) _$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(new SponsorHistoryRefreshListener(this));
        BaseLoadMoreModule loadMoreModule = this.getMAdapter().getLoadMoreModule();
        // The load-more module can be null, and then load-more paging is not wired.
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new StudyRoomLoadMoreListener(this));
        }

        RecyclerView view = (RecyclerView) this._$_findCachedViewById(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(view, "list");
        view.setAdapter(this.getMAdapter());
        ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).findViewById(R.id.iv_left).setOnClickListener(new StudyRoomBackClickListener(this));
        ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
    }

    final void requestData() {
        // Without network the adapter is put into its error state and no request is sent.
        if (!SystemUtils.isNetworkAvailable()) {
            this.getMAdapter().setDataError();
            this.showToast(R.string.net_error, false);
        } else {
            HomeCall.Companion.getObtain().getSponsorHistory(this.tailId, new SponsorHistoryDataHandler(this), new SponsorHistoryErrorHandler(this));
        }
    }

    public View _$_findCachedViewById(int id) {
        // The cache map is created on first use.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        // A miss looks the view up and stores it; an id not in the layout stores null and is
        // looked up again next time.
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    /**
     * Empties the cache so later lookups go back to findViewById.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    private HashMap cachedViews;

    @Override
    public String getTag() {
        return "自习室赞助记录";
    }

    public final void setTailId(int tailId) {
        this.tailId = tailId;
    }

    public final SponsorHistoryAdapter getMAdapter() {
        Lazy delegate = this.mAdapterDelegate;
        KProperty property = delegatedProperties[0];
        return (SponsorHistoryAdapter) delegate.getValue();
    }
}
