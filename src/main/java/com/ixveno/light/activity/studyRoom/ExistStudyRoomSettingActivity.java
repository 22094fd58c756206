package com.ixveno.light.activity.studyRoom;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.bean.RoomInfoBO;
import com.ixveno.light.bean.SupportedRoomInfoBO;
import com.ixveno.light.api.StudyRoomRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.widget.AutoSwipeRefreshLayout;
import com.ixveno.lightlibrary.widget.TopToolbar;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 #2\u00020\u00012\u00020\u0002:\u0001#B\u0005\u00a2\u0006\u0002\u0010\u0003J\u0006\u0010\u0015\u001a\u00020\u0016J\b\u0010\u0017\u001a\u00020\u0016H\u0002J\b\u0010\u0018\u001a\u00020\u0016H\u0016J\b\u0010\u0019\u001a\u00020\u0016H\u0002J\b\u0010\u001a\u001a\u00020\u001bH\u0016J\u0010\u0010\u001c\u001a\u00020\u00162\u0006\u0010\u000f\u001a\u00020\u0010H\u0002J\u0012\u0010\u001d\u001a\u00020\u00162\b\u0010\u001e\u001a\u0004\u0018\u00010\u001fH\u0014J\u0010\u0010 \u001a\u00020\u00162\u0006\u0010!\u001a\u00020\"H\u0002R\u001b\u0010\u0004\u001a\u00020\u00058FX\u0086\u0084\u0002\u00a2\u0006\f\n\u0004\b\b\u0010\t\u001a\u0004\b\u0006\u0010\u0007R\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\f\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\u0010X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006$",
        d2 = {"Lcom/ixveno/light/activity/studyRoom/ExistStudyRoomSettingActivity;",
                "Lcom/ixveno/lightlibrary/base/BaseActivity;",
                "Lcom/ixveno/lightlibrary/widget/TopToolbar$ToolbarClickListener;", "()V", "adapter",
                "Lcom/ixveno/light/activity/studyRoom/SupportedRoomInfoAdapter;",
                "getAdapter", "()Lcom/ixveno/light/activity/studyRoom/SupportedRoomInfoAdapter;",
                "adapter$delegate", "Lkotlin/Lazy;", "isEnd", "", "()Z", "setEnd", "(Z)V", "tailID", "", "getTailID", "()I",
                "setTailID", "(I)V", "autoRefresh", "", "bindView", "clickLeft", "configAdapter", "getTag", "", "loadData", "onCreate", "arg0",
                "Landroid/os/Bundle;", "setData", "it",
                "Lcom/ixveno/light/bean/SupportedRoomInfoBO;", "Companion", "app_csfRelease"},
        k = 1,
        mv = {1, 1, 16}
)
public final class ExistStudyRoomSettingActivity extends BaseActivity implements
        TopToolbar.ToolbarClickListener {
    private final Lazy adapter$delegate = LazyKt.lazy(SupportedRoomInfoAdapterFactory.INSTANCE);
    private boolean isEnd;
    private int tailID;
    private HashMap _$_findViewCache;
    public static final int REQUEST_CODE = 0;
    public static final String SUPPORTED_ITEM_KEY = "supported_item_key";
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(
            new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(
                            ExistStudyRoomSettingActivity.class),
                    "adapter",
                    "getAdapter()Lcom/ixveno/light/activity/studyRoom/SupportedRoomInfoAdapter;")
    )};
    public static final Companion Companion = new Companion(null);

    private final void loadData(int id) {
        StudyRoomRepository.INSTANCE.getSupportedRoomList(id,
                new ExistStudyRoomDataCallback(this),
                new ExistStudyRoomErrorCallback(this));
    }

    public static final void access$loadData(ExistStudyRoomSettingActivity activity, int id) {
        activity.loadData(id);
    }

    public static final void access$setData(ExistStudyRoomSettingActivity activity, SupportedRoomInfoBO it) {
        activity.setData(it);
    }

    private final void configAdapter() {
        RecyclerView rvOldSetting = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_old_setting);
        Intrinsics.checkExpressionValueIsNotNull(rvOldSetting, "rv_old_setting");
        rvOldSetting.setAdapter(this.getAdapter());
        this.getAdapter().setOnItemClickListener(new ExistRoomItemClickListener(this));
        BaseLoadMoreModule loadMoreModule = this.getAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new ExistStudyRoomLoadMoreListener(this));
            loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
        }
        BaseAdapter.EmptyBuilder emptyBuilder = this.getAdapter().getEmptyBuilder();
        if (emptyBuilder != null) {
            emptyBuilder.setEmptyImgId(0);
            emptyBuilder.setEmptyTextId(R.string.empty_album);
            emptyBuilder.setEmptyTextColor(R.color.c_999999);
        }

    }

    public final void autoRefresh() {
        this.tailID = 0;
        SwipeRefreshLayout refreshLayout = (AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout);
        Intrinsics.checkExpressionValueIsNotNull(refreshLayout, "refresh_layout");
        if (!refreshLayout.isRefreshing()) {
            SwipeRefreshLayout layout = (AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout);
            Intrinsics.checkExpressionValueIsNotNull(layout, "refresh_layout");
            layout.setRefreshing(true);
        }

        this.loadData(this.tailID);
    }

    @Override
    public void clickLeft() {
        this.setResult(0);
        this.finish();
    }

    @Override
    public void clickRight() {
        TopToolbar.ToolbarClickListener.DefaultImpls.clickRight(this);
    }

    public final int getTailID() {
        return this.tailID;
    }

    public final boolean isEnd() {
        return this.isEnd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarColor(Color.parseColor("#5AC3BE"));
        this.setContentView(R.layout.study_room_exist_setting_activity);
        this.bindView();
        ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).setOnRefreshListener(
                new ExistStudyRoomRefreshListener(this)
        );
        ((AutoSwipeRefreshLayout) this._$_findCachedViewById(ViewIds.refresh_layout)).autoRefresh();
    }

    public final void setEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public final void setTailID(int tailID) {
        this.tailID = tailID;
    }

    private final void setData(SupportedRoomInfoBO it) {
        if (this.tailID == 0) {
            this.getAdapter().setNewData(it.getRoom_list());
        } else {
            this.getAdapter().addData(it.getRoom_list());
        }

        if (it.is_end()) {
            this.getAdapter().loadMoreEnd();
        } else {
            this.getAdapter().loadMoreComplete();
            RoomInfoBO last = CollectionsKt.lastOrNull(it.getRoom_list());
            if (last != null) {
                this.tailID = Integer.parseInt(last.getId());
            }
        }

    }

    private final void bindView() {
        ((TopToolbar) this._$_findCachedViewById(ViewIds.toolbar)).setClickListerer(this);
        this.configAdapter();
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

    public final SupportedRoomInfoAdapter getAdapter() {
        Lazy lazy = this.adapter$delegate;
        KProperty property = $$delegatedProperties[0];
        SupportedRoomInfoAdapter adapter = (SupportedRoomInfoAdapter) lazy.getValue();
        return adapter;
    }

    @Override
    public String getTag() {
        return "已有自习室设置页面";
    }

    public static final class Companion {
        public final void launchForResult(BaseActivity context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, ExistStudyRoomSettingActivity.class);
            context.startActivityForResult(intent, ExistStudyRoomSettingActivity.REQUEST_CODE);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
