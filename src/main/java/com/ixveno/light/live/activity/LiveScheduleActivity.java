/*
 * Shows a paged list of scheduled Live sessions, titled "待直播日程". onCreate sets the layout, wires
 * the back icon, then sets the title and requests page mPage from LiveRepository.getLiveSchedule.
 * initAdapter builds a LiveScheduleAdapter with its empty view, load-more and refresh hooks and
 * attaches it to rv_list. The adapter is reached through a lazy delegate, and helper classes
 * handle the callbacks.
 */
package com.ixveno.light.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.live.adapter.LiveScheduleAdapter;
import com.ixveno.light.live.api.LiveRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 待直播日程
 *
 * @package: com.ixveno.light.live.activity
 */
public final class LiveScheduleActivity extends BaseActivity {

    // Cache of views looked up by id
    private HashMap viewCache;
    /**
     * The delegate is built from ScheduleAdapterLazy, which gets this activity. Its value is
     * created on the first getMAdapter call and reused after that.
     */
    private final Lazy mAdapter$delegate = LazyKt.lazy(new ScheduleAdapterLazy(this));

    /**
     * Holds the page passed to getLiveSchedule. It is package-private so helpers in this package
     * can read and change it.
     */
    int mPage = 1;

    /**
     * Sets the title and then makes the first request.
     */
    private void initData() {
        ((TextView) _$_findCachedViewById(ViewIds.tv_title)).setText("待直播日程");
        requestData();
    }

    private void initView() {
        ((ImageView) _$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(new ScheduleCloseClickListener(this));
    }

    /**
     * Creates a new adapter on every call, sets the empty view with text size 15, load-more and
     * refresh, and attaches it to rv_list. rv_list has to exist, so the layout must already be
     * set.
     */
    final LiveScheduleAdapter initAdapter() {
        LiveScheduleAdapter adapter = new LiveScheduleAdapter();
        BaseAdapter.EmptyBuilder builder = adapter.getEmptyBuilder();
        if (builder != null) {
            builder.setEmptyImgId(0);
            builder.setEmptyTextId(R.string.empty_album);
            builder.setEmptyTextColor(R.color.c_999999);
            builder.setEmptyTextSize(15);
        }
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new ScheduleLoadMoreListener(this));
        }
        // Refresh reruns requestData with the current mPage.
        adapter.setOnRefreshListener(new ScheduleRequestDataAction(this));

        ((RecyclerView) _$_findCachedViewById(ViewIds.rv_list)).setAdapter(adapter);
        return adapter;
    }

    /**
     * Success goes to ScheduleDataCallback and failure goes to ScheduleLoadMoreFailAction.
     */
    void requestData() {
        LiveRepository.INSTANCE.getLiveSchedule(this, mPage,
                new ScheduleDataCallback(this), new ScheduleLoadMoreFailAction(this));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up by id in initView and initAdapter, so the layout has to be set
        // first.
        setContentView(R.layout.activity_album_list);
        initView();
        initData();
    }

    final LiveScheduleAdapter getMAdapter() {
        Lazy lazy = this.mAdapter$delegate;
        KProperty kProp = kProperties[0];
        return (LiveScheduleAdapter) lazy.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Caches each looked-up view by id. A null result is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    static final KProperty[] kProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LiveScheduleActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/live/adapter/LiveScheduleAdapter;"))};
    public static final LiveScheduleActivity.LiveScheduleCompanion Companion = new LiveScheduleActivity.LiveScheduleCompanion((DefaultConstructorMarker) null);

    @Override
    public String getTag() {
        return "待直播日程";
    }

    public static final class LiveScheduleCompanion {

        /**
         * Starts the schedule screen with no extras, after checking that the context is not null.
         */
        public final void launch(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, LiveScheduleActivity.class);
            context.startActivity(intent);
        }

        private LiveScheduleCompanion() {
        }

        public LiveScheduleCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
