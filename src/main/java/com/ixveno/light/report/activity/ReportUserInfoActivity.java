/*
 * Drives the screen for reporting a user: a tappable list of reasons, a free-text field, an image
 * fragment and a submit button. onCreate reads the target user id from the intent, attaches the
 * lazily built reason adapter, hooks the text watcher and the image fragment's delete and select
 * callbacks, and requests the reason list from ReportReasonManager. Row taps update reasonSelected
 * and currentReason, which the submit logic reads, and submitReport sends currentReason with the
 * description and image ids through ReportRepository.
 */
package com.ixveno.light.report.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.light.report.fragment.ReportImageFragment;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.bean.ReportReasonItem;
import com.ixveno.lightlibrary.http.ReportRepository;
import com.ixveno.lightlibrary.manager.ReportReasonManager;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ReportUserInfoActivity extends BaseActivity {


    /**
     * Entry 0 matches getMAdapter and entry 1 matches getImageFragment.
     */
    static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ReportUserInfoActivity.class),
                    "mAdapter",
                    "getMAdapter()Lcom/chad/library/adapter/base/BaseQuickAdapter;")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(ReportUserInfoActivity.class),
                    "frg_img",
                    "getFrg_img()Lcom/ixveno/light/report/fragment/ReportImageFragment;"))
    };





    private HashMap cachedViews;
    /**
     * Defaults to 0 when the userID extra is absent.
     */
    private int userId;

    private String currentReason = "";
    /**
     * Set true by a reason tap; submit enabling checks this together with the image fragment's
     * hasImg.
     */
    private boolean reasonSelected;
    private final Lazy adapterDelegate = LazyKt.lazy(new ReasonAdapterProvider(this));
    /**
     * Resolves the image fragment once; if frg_img holds no ReportImageFragment, the cached value
     * stays null for the life of the activity.
     */
    private final Lazy imageFragmentDelegate = LazyKt.lazy(new ImageFragmentProvider(this));



    public final String getCurrentReason() {
        return this.currentReason;
    }

    public final boolean getReasonSelected() {
        return this.reasonSelected;
    }

    public final int getUserID() {
        return this.userId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_report_userinfo);

        this.userId = this.getIntent().getIntExtra("userID",0);

        RecyclerView list_reason = (RecyclerView)this._$_findCachedViewById(ViewIds.list_reason);
        Intrinsics.checkExpressionValueIsNotNull(list_reason, "list_reason");

        // Reading getMAdapter here builds the adapter through ReasonAdapterProvider.
        list_reason.setAdapter((RecyclerView.Adapter)this.getMAdapter());

        EditText et_report = (EditText)this._$_findCachedViewById(ViewIds.et_report);
        Intrinsics.checkExpressionValueIsNotNull(et_report, "et_report");

        TextViewExtensionsKt.setOnTextChanged(et_report,new InputCountWatcher(this));

        // Both callbacks are registered only when the fragment was found; with no fragment,
        // neither is set.
        ReportImageFragment imageFragment = this.getImageFragment();
        if (imageFragment != null) {
            imageFragment.setOnDeleteImg((new DisableSubmitAction(this)));
        }

        imageFragment = this.getImageFragment();
        if (imageFragment != null) {
            imageFragment.setOnSelectedImg((new SubmitEnabledAction(this)));
        }

        ((TextView)this._$_findCachedViewById(ViewIds.tv_submit)).setOnClickListener((new UploadClickListener(this)));
        // Looked up with plain findViewById, so the back icon is not added to cachedViews.
        this.findViewById(R.id.iv_back).setOnClickListener((new CloseKeyboardListener(this)));
        // Results go to ReasonListConsumer and failures go to LoadMoreFailAction.
        ReportReasonManager.INSTANCE.getReportReason(1, 2, new ReasonListConsumer(this), new LoadMoreFailAction(this));
        ((TextView)this._$_findCachedViewById(ViewIds.tv_arrangement)).setOnClickListener((new NoticeClickListener(this)));
    }

    public final void setCurrentReason(String currentReason) {
        this.currentReason = currentReason;
    }

    public final void setReasonSelected(boolean reasonSelected) {
        this.reasonSelected = reasonSelected;
    }

    public final void setUserID(int userId) {
        this.userId = userId;
    }

    /**
     * Sends userId as a string with the current reason, the caller's description and the image
     * ids; FinishUserInfoAction receives the callback. If no reason was tapped, the reason sent is
     * an empty string.
     */
    public final void submitReport( String desc, String imgIds) {
        ReportRepository.INSTANCE.report(this, 1, String.valueOf(this.userId), 2, 0, 0, this.currentReason, desc, imgIds, "", "",new FinishUserInfoAction(this));
    }

    final ReportImageFragment getImageFragment() {
        Lazy delegate = this.imageFragmentDelegate;
        KProperty property = delegatedProperties[1];
        return (ReportImageFragment)delegate.getValue();
    }
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Caches each looked-up view by id; a missing view is searched again on every call because the
     * stored null reads as absent.
     */
    public View _$_findCachedViewById( int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }
    /**
     * Returns the adapter built once by ReasonAdapterProvider.
     */
    public final BaseQuickAdapter<ReportReasonItem, BaseViewHolder> getMAdapter() {
        Lazy delegate = this.adapterDelegate;
        KProperty property = delegatedProperties[0];
        return (BaseQuickAdapter)delegate.getValue();
    }
    @Override
    public String getTag() {
        return "举报此人界面";
    }
}
