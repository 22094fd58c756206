package com.ixveno.light.vlog.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.timeline.util.AudioQueryHelper;
import com.ixveno.light.vlog.adapter.MusicLocalAdapter;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.permission.rxpermissions.PermissionRequester;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(bv = {1, 0, 3}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\t\u001a\u00020\nH\u0016J\b\u0010\u000b\u001a\u00020\fH\u0002J\b\u0010\r\u001a\u00020\fH\u0002J\u0012\u0010\u000e\u001a\u00020\f2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0014J\b\u0010\u0011\u001a\u00020\fH\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0013"}, d2 = {"Lcom/ixveno/light/vlog/activity/MusicLocalActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/vlog/adapter/MusicLocalAdapter;", "getMAdapter", "()Lcom/ixveno/light/vlog/adapter/MusicLocalAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "getTag", "", "initData", "", "initView", "onCreate", "arg0", "Landroid/os/Bundle;", "requestPermission", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class MusicLocalActivity extends BaseActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MusicLocalActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/vlog/adapter/MusicLocalAdapter;"))};
    private final Lazy adapterLazy = LazyKt.lazy(MusicLocalAdapterFactory.INSTANCE);
    private HashMap viewCache;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void launch(Activity activity, int requestCode) {
            Intrinsics.checkParameterIsNotNull(activity, "context");
            activity.startActivityForResult(new Intent(activity, MusicLocalActivity.class), requestCode);
        }
    }

    private final void requestPermission() {
        PermissionUtils.requestRxPermissions(this, new PermissionRequester(this), new StoragePermissionCallback(this), "android.permission.READ_EXTERNAL_STORAGE");
    }

    final void initData() {
        AudioQueryHelper.getMedias(this, 1, new LocalMusicLoadCallback(this));
    }

    private final void initView() {
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.tv_title);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_title");
        textView.setText("本地音乐");
        ((ImageView) _$_findCachedViewById(ViewIds.iv_close)).setOnClickListener(new LocalMusicCloseClick(this));
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.rv_music);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_music");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds.rv_music);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "rv_music");
        recyclerView2.setAdapter(getMAdapter());
        getMAdapter().setOnItemClickListener(new LocalMusicSelectListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        initView();
        requestPermission();
    }

    final MusicLocalAdapter getMAdapter() {
        Lazy lazy = this.adapterLazy;
        KProperty property = delegatedProperties[0];
        return (MusicLocalAdapter) lazy.getValue();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public String getTag() {
        return "Vlog本地音乐";
    }
}
