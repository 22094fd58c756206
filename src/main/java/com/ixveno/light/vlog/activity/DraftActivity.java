/*
 * Shows saved drafts in a three-column grid. onCreate inflates the layout, wires the close button,
 * grid, item clicks and manager button, and then fills the grid. onStart fills the grid again from
 * DraftHelper, so the list is re-read each time the screen becomes visible. The adapter is built
 * on the first getMAdapter call and is shared by setup, loading and the listeners built with this
 * activity.
 */
package com.ixveno.light.vlog.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.draft.DraftHelper;
import com.ixveno.light.vlog.adapter.DraftAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.db.entity.DraftBean;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DraftActivity extends BaseActivity {
    /**
     * Property reference describing mAdapter, read by getMAdapter.
     */
    static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DraftActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/vlog/adapter/DraftAdapter;"))};
    /**
     * Static entry point whose launch(context) starts this screen with an explicit intent.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Builds the DraftAdapter from DraftAdapterFactory on first access and returns that same
     * instance afterwards.
     */
    private final Lazy adapterLazy = LazyKt.lazy(DraftAdapterFactory.INSTANCE);
    /**
     * Maps each view id to the view found for it, and is created on the first lookup.
     */
    private HashMap viewCache;

    public static final class Launcher {
        private Launcher() {
        }

        public final void launch(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, DraftActivity.class));
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id, and otherwise calls findViewById and stores the result. A
     * null result is stored too, but because the hit test checks for null, that id is searched
     * again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public String getTag() {
        return "Vlog草稿箱";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView must come first, because every later lookup runs findViewById against
        // this layout.
        setContentView(R.layout.activity_draft);
        initView();
        loadDrafts();
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadDrafts();
    }

    private final void initView() {
        ((ImageView) _$_findCachedViewById(ViewIds.iv_close)).setOnClickListener(new DraftFinishOnClickListener(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rv_draft);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_draft");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rv_draft);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_draft");
        recyclerView2.setAdapter(getMAdapter());
        // The empty-state builder may be null, and when present it gets draft_empty as its text.
        BaseAdapter.EmptyBuilder emptyBuilder = getMAdapter().getEmptyBuilder();
        if (emptyBuilder != null) {
            emptyBuilder.setEmptyTextId(R.string.draft_empty);
        }
        getMAdapter().setOnItemClickListener(new DraftItemClickListener(this));
        ((TextView) _$_findCachedViewById(ViewIds.tv_manager)).setOnClickListener(new OpenDraftManageOnClickListener(this));
    }

    private final void loadDrafts() {
        List<DraftBean> list = DraftHelper.INSTANCE.getList();
        // Replaces the whole adapter list and then marks any load-more in progress as complete.
        getMAdapter().setNewData(list);
        getMAdapter().loadMoreComplete();
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_manager);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_manager");
        // 8 is GONE and 0 is VISIBLE, so the manager button is hidden when there are no drafts.
        textView.setVisibility(list.isEmpty() ? 8 : 0);
    }

    final DraftAdapter getMAdapter() {
        Lazy lazy = this.adapterLazy;
        KProperty property = properties[0];
        return (DraftAdapter) lazy.getValue();
    }
}
