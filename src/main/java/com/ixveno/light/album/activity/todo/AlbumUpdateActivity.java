package com.ixveno.light.album.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.adapter.todo.AlbumUpdateAdapter;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.HashMap;

/**
 * 专辑更新中页面
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0002J\b\u0010\u000b\u001a\u00020\fH\u0016J\b\u0010\r\u001a\u00020\nH\u0002J\b\u0010\u000e\u001a\u00020\nH\u0002J\u0012\u0010\u000f\u001a\u00020\n2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0013", d2 = {"Lcom/ixveno/light/album/activity/todo/AlbumUpdateActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/album/adapter/todo/AlbumUpdateAdapter;", "getMAdapter", "()Lcom/ixveno/light/album/adapter/todo/AlbumUpdateAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "getData", "", "getTag", "", "initList", "initTitle", "onCreate", "arg0", "Landroid/os/Bundle;", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class AlbumUpdateActivity extends BaseActivity {
    // Property references backing the lazy delegates
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AlbumUpdateActivity.class),
            "mAdapter", "getMAdapter()Lcom/ixveno/light/album/adapter/todo/AlbumUpdateAdapter;"))};
    public static final AlbumUpdateActivity.Companion Companion = new AlbumUpdateActivity.Companion((DefaultConstructorMarker)null);
    private HashMap _$_findViewCache;
    private final Lazy mAdapter$delegate = LazyKt.lazy(AlbumUpdateAdapterFactory.INSTANCE);

    private final void initList() {
        BaseAdapter.EmptyBuilder emptyBuilder = this.getMAdapter().getEmptyBuilder();
        if (emptyBuilder != null) {
            emptyBuilder.setEmptyImgId(0);
            emptyBuilder.setEmptyTextId(R.string.empty_album);
            emptyBuilder.setEmptyTextColor(R.color.c_999999);
            emptyBuilder.setEmptyTextSize(15);
        }

        RecyclerView listView = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_list);
        Intrinsics.checkExpressionValueIsNotNull(listView, "rv_list");
        listView.setAdapter(this.getMAdapter());
        this.getMAdapter().setOnItemClickListener(new AlbumUpdateItemClickListener(this));
        this.getMAdapter().setOnRefreshListener(new AlbumUpdateLoadAction(this));
    }

    private final void initTitle() {
        ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(new AlbumUpdateBackClickListener(this));
        TextView titleView = (TextView)this._$_findCachedViewById(ViewIds.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(titleView, "tv_title");
        titleView.setText("本周更新任务");
    }

    @Override
    protected void onCreate(Bundle args) {
        super.onCreate(args);
        this.setContentView(R.layout.activity_album_list);
        this.initTitle();
        this.initList();
        this.getData();
    }

    final AlbumUpdateAdapter getMAdapter() {
        Lazy lazy = this.mAdapter$delegate;
        KProperty property = $$delegatedProperties[0];
        return (AlbumUpdateAdapter)lazy.getValue();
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

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    @Override
    public String getTag() {
        return "本周更新任务";
    }

    final void getData() {
        AlbumRepository.getInstance().getUpdateList(this, new AlbumUpdateLoadCallback(this));
    }

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, AlbumUpdateActivity.class));
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
