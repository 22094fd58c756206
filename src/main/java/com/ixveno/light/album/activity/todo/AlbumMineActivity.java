package com.ixveno.light.album.activity.todo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.album.adapter.todo.AlbumMineAdapter;
import com.ixveno.light.album.api.AlbumRepository;
import com.ixveno.light.album.bean.AlbumBO;
import com.ixveno.light.album.bean.todo.AlbumMineBean;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.EventMessage;

import java.util.HashMap;

/**
 * 我的专辑
 */
@kotlin.Metadata(
        bv = {1, 0, 3},
        d1 = {"\0Q\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\r\u0018\0 \"2\u00020\u0001:\u0001\"B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\b\u0010\u0012\u001a\u00020\u0013H\u0002J\b\u0010\u0014\u001a\u00020\u0013H\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0014J\u0012\u0010\u0017\u001a\u00020\u00132\b\u0010\u0018\u001a\u0004\u0018\u00010\u0019H\u0014J\u0016\u0010\u001a\u001a\u00020\u00132\f\u0010\u001b\u001a\b\u0012\u0002\b\u0003\u0018\u00010\u001cH\u0016J\b\u0010\u001d\u001a\u00020\u0013H\u0002J\b\u0010\u001e\u001a\u00020\u0013H\u0002J\u0010\u0010\u001f\u001a\u00020\u00132\u0006\u0010 \u001a\u00020!H\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u00020\rX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u000eR\u000e\u0010\u000f\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006#"}, d2 = {"Lcom/ixveno/light/album/activity/todo/AlbumMineActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/album/adapter/todo/AlbumMineAdapter;", "getMAdapter", "()Lcom/ixveno/light/album/adapter/todo/AlbumMineAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "mAuditFailNum", "", "mAuditNum", "mOnClick", "com/ixveno/light/album/activity/todo/AlbumMineActivity$mOnClick$1", "Lcom/ixveno/light/album/activity/todo/AlbumMineActivity$mOnClick$1;", "mTailId", "getTag", "", "initList", "", "initListener", "isRegisteredEventBus", "", "onCreate", "arg0", "Landroid/os/Bundle;", "onReceiveEvent", "event", "Lcom/ixveno/lightlibrary/bean/EventMessage;", "requestData", "setCheckInfo", "setList", "t", "Lcom/ixveno/light/album/bean/todo/AlbumMineBean;", "Companion", "app_csfRelease"}, k = 1, mv = {1, 1, 16})
public final class AlbumMineActivity extends BaseActivity {

    private static final String TAG = "我的专辑";
    static final kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AlbumMineActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/album/adapter/todo/AlbumMineAdapter;"))};
    public static final Companion Companion = new Companion(null);
    private int mTailId;
    int mAuditNum;
    int mAuditFailNum;

    public static final class Companion {
        private Companion() {
        }

        public final void launch(Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            context.startActivity(new Intent(context, AlbumMineActivity.class));
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public String getTag() {
        return TAG;
    }

    private final void initList() {
        BaseAdapter adapter = getMAdapter();
        BaseAdapter.EmptyBuilder builder = adapter.getEmptyBuilder();
        if (builder != null) {
            builder.setEmptyImgId(0);
            builder.setEmptyTextId(R.string.empty_album);
            builder.setEmptyTextColor(R.color.c_999999);
        }

        adapter = getMAdapter();
        BaseLoadMoreModule module = adapter.getLoadMoreModule();
        if (module != null) {
            module.setOnLoadMoreListener(new AlbumMineLoadMoreListener(this));
        }

        getMAdapter().setOnItemClickListener(new AlbumMineItemClickListener(this));
        getMAdapter().setOnRefreshListener(new AlbumMineRequestDataAction(this));
        RecyclerView rv_list = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_list);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rv_list, "rv_list");
        rv_list.setAdapter(getMAdapter());
    }

    // 供其他类读取审核失败数
    public static final int access$getMAuditFailNum$p(AlbumMineActivity activity) {
        return activity.mAuditFailNum;
    }

    // 供其他类读取审核中数量
    public static final int access$getMAuditNum$p(AlbumMineActivity activity) {
        return activity.mAuditNum;
    }

    private final void initListener() {
        ((ImageView) this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(mOnClick);
        ((TextView) this._$_findCachedViewById(ViewIds.tv_checking_info)).setOnClickListener(mOnClick);
    }

    final void setCheckInfo() {
        if (this.mAuditNum > 0) {
            TextView tv_checking_info = (TextView) this._$_findCachedViewById(ViewIds.tv_checking_info);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv_checking_info, "tv_checking_info");
            tv_checking_info.setVisibility(View.VISIBLE);
            TextView tv_checking_info1 = (TextView) this._$_findCachedViewById(ViewIds.tv_checking_info);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv_checking_info1, "tv_checking_info");
            StringBuilder sb = new StringBuilder();
            sb.append(this.mAuditNum);
            sb.append("个专辑正在审核中...");
            tv_checking_info1.setText(sb.toString());
            getMAdapter().setUseEmpty(false);
        } else if (this.mAuditFailNum > 0) {
            TextView tv_checking_info2 = (TextView) this._$_findCachedViewById(ViewIds.tv_checking_info);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv_checking_info2, "tv_checking_info");
            tv_checking_info2.setVisibility(View.VISIBLE);
            TextView tv_checking_info3 = (TextView) this._$_findCachedViewById(ViewIds.tv_checking_info);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv_checking_info3, "tv_checking_info");
            StringBuilder sb1 = new StringBuilder();
            sb1.append(this.mAuditFailNum);
            sb1.append("个专辑未通过审核");
            tv_checking_info3.setText(sb1.toString());
            getMAdapter().setUseEmpty(false);
        } else {
            TextView tv_checking_info4 = (TextView) this._$_findCachedViewById(ViewIds.tv_checking_info);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv_checking_info4, "tv_checking_info");
            tv_checking_info4.setVisibility(View.GONE);
            getMAdapter().setUseEmpty(true);
        }
    }

    final void requestData() {
        AlbumRepository.getInstance().getMineList(this, this.mTailId, new AlbumMineLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_album_mine);
        initListener();
        initList();
        requestData();
    }

    @Override
    public void onReceiveEvent(EventMessage<?> message) {
        super.onReceiveEvent(message);
        Integer code = message != null ? message.getCode() : null;
        if (code != null && code == 1000000006) {
            Object data = message != null ? message.getData() : null;
            if (kotlin.jvm.internal.Intrinsics.areEqual(data, Integer.valueOf(AlbumBO.STATUS_AUDITING))) {
                this.mAuditNum--;
                this.setCheckInfo();
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(data, Integer.valueOf(AlbumBO.STATUS_AUDIT_FAIL))) {
                this.mAuditFailNum--;
                this.setCheckInfo();
            }
        } else if (code != null && code == 1000000007) {
            this.mAuditNum++;
            this.mAuditFailNum--;
            this.setCheckInfo();
        }
    }

    final void setList(AlbumMineBean t) {
        if (this.mTailId == 0) {
            getMAdapter().setNewData(t.getList());
        } else {
            getMAdapter().addData(t.getList());
        }

        if (t.is_end()) {
            getMAdapter().loadMoreEnd();
        } else {
            getMAdapter().loadMoreComplete();
        }

        this.mTailId = t.getTail_id();
    }

    final AlbumMineAdapter getMAdapter() {
        kotlin.Lazy lazy = this.mAdapterLazy;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (AlbumMineAdapter) lazy.getValue();
    }

    private final kotlin.Lazy mAdapterLazy;
    private final AlbumMineClickListener mOnClick;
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

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    {
        this.mAdapterLazy = kotlin.LazyKt.lazy(AlbumMineAdapterFactory.INSTANCE);
        this.mOnClick = new AlbumMineClickListener(this);
    }
}
