/*
 * Shows the course list for one paid live. onCreate wires the header buttons, sets up the
 * RecyclerView and its adapter, and then requests the first page of courses for the live id from
 * the launch intent. The live id, the optional course id, the start dialog and the permission
 * helper are each built on first access through a Kotlin Lazy, and their getters read the matching
 * kProperties entry. Helper classes such as the click listeners and the course callback reach back
 * into this activity through its getters and package-level methods.
 */
package com.ixveno.light.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.adapter.live.PayLiveCourseAdapter;
import com.ixveno.light.api.PayLiveRequest;
import com.ixveno.light.bean.live.LiveBO;
import com.ixveno.light.bean.live.LiveCourseBO;
import com.ixveno.light.widget.dialog.LiveCourseStartDialog;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseAdapter;
import com.ixveno.lightlibrary.permission.rxpermissions.RxPermissions;
import com.ixveno.lightlibrary.permissionui.PermissionUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 付费live详情页
 */
public final class PayLiveDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadPayLiveCourses is called last, so the list and adapter are in place before the
        // request is sent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_live_detail);

        initClickListeners();
        initRV();
        initAdapter();

        loadPayLiveCourses();
    }

    @Override
    public String getTag() {
        return "付费live详情页";
    }

    /**
     * Each Lazy builds its value once on first get and keeps it. The liveId extra is therefore
     * parsed only once.
     */
    private final Lazy rxPermissions$delegate = LazyKt.lazy(new LazyRxPermissions(this));

    private final Lazy mLiveId$delegate = LazyKt.lazy(new LiveIdLoader(this));

    private final Lazy mCourseId$delegate = LazyKt.lazy(new PayLiveDetailCourseIdProvider(this));

    /**
     * A single start dialog is built and reused for every course matched in
     * showStartDialogForCourse.
     */
    private final Lazy mStartDialog$delegate = LazyKt.lazy(new StartDialogCreator(this));

    /**
     * The back arrow and the title both call onBackPressed. The more and description icons depend
     * on mLiveBO and ignore taps while it is null.
     */
    private void initClickListeners() {
        ((ImageView) _$_findCachedViewById(ViewIds.tv_back_live)).setOnClickListener(new BackClickListener(this));

        ((TextView) _$_findCachedViewById(ViewIds.tv_title_live)).setOnClickListener(new TitleClickListener(this));

        ((ImageView) _$_findCachedViewById(ViewIds.iv_more_live)).setOnClickListener(new AlbumMoreClickListener(this));

        ((ImageView) _$_findCachedViewById(ViewIds.iv_dec_live)).setOnClickListener(new DescriptionClickListener(this));
    }

    private PayLiveCourseAdapter mAdapter;

    /**
     * Null until setMLiveBO is called. The more and description listeners skip their dialogs while
     * it is null.
     */
    private LiveBO mLiveBO;

    /**
     * Page number sent with each course list request. It starts at 1, and code outside this class
     * can change it through setMPage.
     */
    private int mPage = 1;

    /**
     * The empty view is given image id 0 and the album empty text. Load-more, refresh and the row
     * state button each get a handler holding this activity, and then the adapter is attached to
     * the list.
     */
    private void initAdapter() {
        PayLiveCourseAdapter payLiveCourseAdapter = new PayLiveCourseAdapter();

        BaseAdapter.EmptyBuilder emptyBuilder = payLiveCourseAdapter.getEmptyBuilder();
        if (emptyBuilder != null) {
            emptyBuilder.setEmptyImgId(0);
            emptyBuilder.setEmptyTextId(R.string.empty_album);
            emptyBuilder.setEmptyTextColor(R.color.c_999999);
        }

        BaseLoadMoreModule loadMoreModule = payLiveCourseAdapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new PayLiveDetailLoadMoreListener(this));
        }

        payLiveCourseAdapter.setOnRefreshListener(new PayLiveDetailResetAction(this));

        // Only child views registered here raise item-child clicks, so this registration is what
        // makes the state button reach the listener.
        payLiveCourseAdapter.addChildClickViewIds(R.id.tv_state_pay_live);
        payLiveCourseAdapter.setOnItemChildClickListener(new PayLiveCourseChildClickListener(payLiveCourseAdapter, this));

        this.mAdapter = payLiveCourseAdapter;
        RecyclerView rv_pay_live_dec = (RecyclerView) _$_findCachedViewById(ViewIds.rv_pay_live_dec);
        Intrinsics.checkExpressionValueIsNotNull( rv_pay_live_dec, "rv_pay_live_dec");
        rv_pay_live_dec.setAdapter(mAdapter);
    }

    private void initRV() {
        RecyclerView rv_pay_live_dec = (RecyclerView) _$_findCachedViewById(ViewIds.rv_pay_live_dec);
        Intrinsics.checkExpressionValueIsNotNull( rv_pay_live_dec, "rv_pay_live_dec");
        rv_pay_live_dec.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Requests page mPage for the live id, and the result goes to a PayLiveCourseCallback holding
     * this activity.
     */
    final void loadPayLiveCourses() {
        PayLiveRequest payLiveRequest = PayLiveRequest.obtain();
        payLiveRequest.getPayLiveCourseList(getMLiveId(), mPage, new PayLiveCourseCallback(this));
    }

    /**
     * Does nothing without a courseId, because TextUtils.isEmpty also covers null. Otherwise it
     * opens the start dialog for each listed course whose id equals the parsed courseId. For
     * example, courseId "42" with ids 7 and 42 shows course 42. A non-numeric courseId throws
     * NumberFormatException.
     */
    final void showStartDialogForCourse(List<? extends LiveCourseBO> list) {
        if (!TextUtils.isEmpty(getMCourseId())) {
            for (LiveCourseBO liveCourseBO: list) {
                long id = liveCourseBO.getId();
                String mCourseId = getMCourseId();
                Intrinsics.checkExpressionValueIsNotNull( mCourseId, "mCourseId");
                if (id == Long.parseLong(mCourseId)) {
                    getMStartDialog().setCourseData(liveCourseBO).show();
                }
            }
        }
    }

    private RxPermissions getRxPermissions() {
        Lazy lazy = rxPermissions$delegate;
        KProperty kProperty = kProperties[0];
        return (RxPermissions) lazy.getValue();
    }

    /**
     * Requests storage-write and camera permissions through the lazily built RxPermissions. The
     * callback receives this activity and two string resource ids for the record-permission title
     * and request text.
     */
    final void requestPermissions2() {
        PayLiveDetailActivity payLiveDetailActivity = this;
        PermissionUtils.requestRxPermissions(payLiveDetailActivity, getRxPermissions(), new PayLivePermissionCallback(this, payLiveDetailActivity, R.string.str_title_need_record_permission, R.string.string_request_camera_sdcard_permission), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    /**
     * Maps view ids to the views found so far. It is created on the first lookup.
     */
    private HashMap _$_findViewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view, or calls findViewById and stores the result. A null result is
     * stored but still causes a fresh lookup on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(i, view);
        }
        return view;
    }

    public final LiveBO getMLiveBO() { return this.mLiveBO; }

    public final void setMLiveBO(LiveBO liveBO) { this.mLiveBO = liveBO; }

    public final PayLiveCourseAdapter getMAdapter() { return this.mAdapter; }

    public final void setMAdapter(PayLiveCourseAdapter payLiveCourseAdapter) { this.mAdapter = payLiveCourseAdapter; }

    public final int getMPage() { return this.mPage; }

    public final void setMPage(int i) { this.mPage = i; }

    /**
     * Value from PayLiveDetailCourseIdProvider, built once. showStartDialogForCourse treats null
     * or empty as "no course selected".
     */
    public final String getMCourseId() {
        Lazy lazy = this.mCourseId$delegate;
        KProperty kProperty = kProperties[2];
        return (String) lazy.getValue();
    }

    /**
     * Unboxes the Long produced by LiveIdLoader. The first call parses the intent extra, so it can
     * throw if the extra is missing or not numeric.
     */
    public final long getMLiveId() {
        Lazy lazy = this.mLiveId$delegate;
        KProperty kProperty = kProperties[1];
        return ((Number)lazy.getValue()).longValue();
    }

    public final LiveCourseStartDialog getMStartDialog() {
        Lazy lazy = this.mStartDialog$delegate;
        KProperty kProperty = kProperties[3];
        return (LiveCourseStartDialog)lazy.getValue();
    }

    /**
     * Property metadata in the order the getters index it: 0 rxPermissions, 1 mLiveId, 2
     * mCourseId, 3 mStartDialog.
     */
    static final KProperty<Object>[] kProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PayLiveDetailActivity.class), "rxPermissions", "getRxPermissions()Lcom/ixveno/lightlibrary/permission/rxpermissions/RxPermissions;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PayLiveDetailActivity.class), "mLiveId", "getMLiveId()J")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PayLiveDetailActivity.class), "mCourseId", "getMCourseId()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PayLiveDetailActivity.class), "mStartDialog", "getMStartDialog()Lcom/ixveno/light/widget/dialog/LiveCourseStartDialog;"))};

    public static final Companion Companion = new Companion(null);

    /**
     * Static entry points that start this screen. liveId must be a decimal string, because
     * LiveIdLoader parses it as a long.
     */
    public static final class Companion {
        private Companion() {
            super();
        }

        public final void launch(Context ctx, String liveId) {
            Intrinsics.checkParameterIsNotNull(ctx, "ctx");
            Intrinsics.checkParameterIsNotNull(liveId, "liveId");
            ctx.startActivity(new Intent(ctx, PayLiveDetailActivity.class).putExtra("liveId", liveId));
        }

        /**
         * The extra courseId lets showStartDialogForCourse match the course against the courses it
         * receives.
         */
        public final void launch(Context ctx, String liveId, String courseId) {
            Intrinsics.checkParameterIsNotNull(ctx, "ctx");
            Intrinsics.checkParameterIsNotNull(liveId, "liveId");
            Intrinsics.checkParameterIsNotNull(courseId, "courseId");
            ctx.startActivity(new Intent(ctx, PayLiveDetailActivity.class).putExtra("liveId", liveId).putExtra("courseId", courseId));
        }

        /**
         * Constructor that takes Kotlin's default-argument marker. It builds the static Companion
         * field by delegating to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
