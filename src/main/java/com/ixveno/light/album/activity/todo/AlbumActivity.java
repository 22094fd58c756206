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
import com.ixveno.light.album.adapter.todo.AlbumNotificationAdapter;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.lightlibrary.base.BaseActivity;

import java.util.HashMap;

@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = {"\u00001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003*\u0001\n\u0018\0 \u00152\u00020\u0001:\u0001\u0015B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\f\u001a\u00020\rH\u0016J\b\u0010\u000e\u001a\u00020\u000fH\u0002J\b\u0010\u0010\u001a\u00020\u000fH\u0002J\u0012\u0010\u0011\u001a\u00020\u000f2\b\u0010\u0012\u001a\u0004\u0018\u00010\u0013H\u0014J\b\u0010\u0014\u001a\u00020\u000fH\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u0010\u0010\t\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000b\u00a8\u0006\u0016"}, d2 = {"Lcom/ixveno/light/album/activity/todo/AlbumActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/album/adapter/todo/AlbumNotificationAdapter;", "getMAdapter", "()Lcom/ixveno/light/album/adapter/todo/AlbumNotificationAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "mOnListener", "com/ixveno/light/album/activity/todo/AlbumActivity$mOnListener$1", "Lcom/ixveno/light/album/activity/todo/AlbumActivity$mOnListener$1;", "getTag", "", "initListener", "", "initNotificationList", "onCreate", "arg0", "Landroid/os/Bundle;", "requestData", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class AlbumActivity extends BaseActivity {

    private static final String TAG = "待处理-专辑页面";
    static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlbumActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/album/adapter/todo/AlbumNotificationAdapter;"))};
    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, AlbumActivity.class));
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public static void launch(Context context) {
        Companion.launch(context);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    final AlbumNotificationAdapter getMAdapter() {
        kotlin.Lazy lazy = this.mAdapterLazy;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (AlbumNotificationAdapter) lazy.getValue();
    }

    private final kotlin.Lazy mAdapterLazy;
    private final AlbumActivityClickListener mOnListener;
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) this.viewCache = new HashMap<>();
        Object obj = this.viewCache.get(id);
        if (obj == null) {
            obj = findViewById(id);
            this.viewCache.put(id, obj);
        }
        return (View) obj;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) this.viewCache.clear();
    }

    private HashMap viewCache;

    private final void initListener() {
        ((ImageView) this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(mOnListener);
        ((TextView) this._$_findCachedViewById(ViewIds.tv_update_task)).setOnClickListener(mOnListener);
        ((TextView) this._$_findCachedViewById(ViewIds.tv_album)).setOnClickListener(mOnListener);
    }

    private final void initNotificationList() {
        RecyclerView rv_notification = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_notification);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rv_notification, "rv_notification");
        rv_notification.setAdapter(getMAdapter());

        getMAdapter().setOnItemClickListener(new AlbumItemClickListener(this));

        getMAdapter().setOnRefreshListener(new AlbumRequestDataAction(this));


    }

    final void requestData() {
        AlbumRepository.getInstance().getNotificationList(this, new AlbumNotificationCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album);
        initListener();
        initNotificationList();
        requestData();
    }

    {
        this.mAdapterLazy = kotlin.LazyKt.lazy(AlbumNotificationAdapterFactory.INSTANCE);
        this.mOnListener = new AlbumActivityClickListener(this);
    }
}
