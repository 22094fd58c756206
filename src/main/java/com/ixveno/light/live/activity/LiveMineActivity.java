/*
 * Shows the signed-in user's paid Live items as a paged list and shows a banner with how many are
 * in review or failed review. onCreate must set the layout before initView and initList look up
 * views, and only then does requestData ask LiveRepository for page mPage. setList fills the
 * adapter from a page result and moves mPage forward. Adapter callbacks for load-more, refresh and
 * item taps go to small helper classes that call back into this activity. Event-bus messages with
 * code 1000000009 lower the audit counters and redraw the banner through setCheckInfo.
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
import com.ixveno.light.adapter.MyLiveAdapter;
import com.ixveno.light.bean.MyLiveBean;
import com.ixveno.light.live.api.LiveRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.bean.EventMessage;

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
 * 我的付费Live
 *
 * @package: com.ixveno.light.live.activity
 */
public final class LiveMineActivity extends BaseActivity {

    /**
     * The adapter is built on the first getMAdapter call by the shared MyLiveAdapterFactory, and
     * every later call returns that same instance.
     */
    private final Lazy mAdapter$delegate = LazyKt.lazy(MyLiveAdapterFactory.INSTANCE);
    /**
     * Holds the page to request next. Value 1 makes setList replace the list instead of appending,
     * and setList adds one after each page.
     */
    private int mPage = 1;

    /**
     * Hold the counts of items in review and items that failed review. setCheckInfo reads both,
     * and onReceiveEvent lowers them.
     */
    int mAuditNum;
    int mAuditFailNum;
    /**
     * One no-double-click listener serves both the back icon and the audit banner and tells them
     * apart by view id.
     */
    private final LiveMineClickListener mOnClick = new LiveMineClickListener(this);
    // Cache of views looked up by id
    private HashMap viewCache;

    /**
     * Sets up the empty view, load-more, item taps and pull-to-refresh, then attaches the adapter
     * to rv_list. Refresh runs requestData with whatever mPage holds at that moment.
     */
    private void initList() {
        BaseAdapter.EmptyBuilder builder = getMAdapter().getEmptyBuilder();
        if (builder != null) {
            builder.setEmptyImgId(0);
            builder.setEmptyTextId(R.string.empty_album);
            builder.setEmptyTextColor(R.color.c_999999);
        }

        BaseLoadMoreModule loadMoreModule = getMAdapter().getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new LiveMineLoadMoreListener(this));
        }

        getMAdapter().setOnItemClickListener(new LiveMineItemClickListener(this));

        getMAdapter().setOnRefreshListener(new LiveMineRequestAction(this));

        ((RecyclerView) _$_findCachedViewById(ViewIds.rv_list)).setAdapter(getMAdapter());
    }

    private void initView() {
        ((ImageView) _$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(mOnClick);
        ((TextView) _$_findCachedViewById(ViewIds.tv_checking_info)).setOnClickListener(mOnClick);
        ((TextView) _$_findCachedViewById(ViewIds.tv_title)).setText("我的付费Live");
    }

    /**
     * The in-review count takes priority over the failed count. For example, mAuditNum 2 and
     * mAuditFailNum 3 show only "2套付费Live正在审核中...". The adapter's empty view is turned off while
     * the banner is visible and turned back on when the banner is hidden.
     */
    void setCheckInfo() {
        if (mAuditNum > 0) {
            ((TextView) _$_findCachedViewById(ViewIds.tv_checking_info)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(ViewIds.tv_checking_info)).setText(mAuditNum + "套付费Live正在审核中...");
            getMAdapter().setUseEmpty(false);
        } else if (mAuditFailNum > 0) {
            ((TextView) _$_findCachedViewById(ViewIds.tv_checking_info)).setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(ViewIds.tv_checking_info)).setText(mAuditFailNum + "套付费Live未过审");
            getMAdapter().setUseEmpty(false);
        } else {
            ((TextView) _$_findCachedViewById(ViewIds.tv_checking_info)).setVisibility(View.GONE);
            getMAdapter().setUseEmpty(true);
        }
    }

    /**
     * Asks for page mPage with a fixed second argument of 1. Success and failure are handed to
     * LiveMineDataHandler and LiveMineLoadMoreFailAction.
     */
    void requestData() {
        LiveRepository.INSTANCE.getPayLiveList(this, mPage, 1,
                new LiveMineDataHandler(this), new LiveMineLoadMoreFailAction(this));
    }

    /**
     * Returning true makes this activity take part in the base class's event-bus handling, which
     * passes events to onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(@Nullable EventMessage<?> eventMessage) {
        super.onReceiveEvent(eventMessage);

        // A null message leaves the code null, so nothing happens.
        Integer code = eventMessage == null ? null : eventMessage.getCode();
        if (code != null && code == 1000000009) {
            Object data = eventMessage == null ? null : eventMessage.getData();
            // Intrinsics.areEqual compares safely with a null data value. Any data other than the
            // two statuses is ignored. For example, mAuditNum 1 becomes 0, and the banner then
            // falls back to the failed count or hides.
            if (Intrinsics.areEqual(data, MyLiveBean.STATUS_AUDITING)) {
                mAuditNum--;
                setCheckInfo();
            } else if (Intrinsics.areEqual(data, MyLiveBean.STATUS_AUDIT_FAIL)) {
                mAuditFailNum--;
                setCheckInfo();
            }
        }
    }

    @Override
    public String getTag() {
        return "我的付费Live";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place first, because initView and initList resolve views by id.
        setContentView(R.layout.activity_album_mine);
        initView();
        initList();
        // The first page is requested only after the adapter is attached, so the result has a list
        // to fill.
        requestData();

    }

    final MyLiveAdapter getMAdapter() {
        Lazy lazy = this.mAdapter$delegate;
        KProperty kProp = kProperties[0];
        return (MyLiveAdapter) lazy.getValue();
    }

    /**
     * On page 1 the list is replaced, and on any other page it is appended. For example, mPage 1
     * replaces the data and becomes 2, and the next load appends and becomes 3. is_end then
     * decides whether load-more stops or stays ready.
     */
    void setList(MyLiveBean t) {
        if (mPage == 1) {
            getMAdapter().setNewData(t.getList());
        } else {
            getMAdapter().addData(t.getList());
        }
        mPage++;
        if (t.isIs_end()) {
            getMAdapter().loadMoreEnd();
        } else {
            getMAdapter().loadMoreComplete();
        }
    }

    /**
     * Empties the view cache so that later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks each id up once and keeps the view. A null result is stored too, but it reads back as
     * null, so that id is looked up again on the next call.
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

    /**
     * Holds property metadata for mAdapter, which getMAdapter reads by index 0.
     */
    static final KProperty[] kProperties = new KProperty[] {
            (KProperty)
            Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(LiveMineActivity.class),
                            "mAdapter",
                            "getMAdapter()Lcom/ixveno/light/adapter/MyLiveAdapter;"))};
    public static final LiveMineActivity.LiveMineCompanion Companion = new LiveMineActivity.LiveMineCompanion((DefaultConstructorMarker)null);

    public static final class LiveMineCompanion {

        /**
         * Starts the activity with no extras. The context must not be null, or the check throws
         * before the Intent is built.
         */
        public final void launch(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, LiveMineActivity.class);
            context.startActivity(intent);
        }

        private LiveMineCompanion() {
        }

        public LiveMineCompanion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
