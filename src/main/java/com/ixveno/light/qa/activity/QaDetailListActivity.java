package com.ixveno.light.qa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.network.QaRepository;
import com.ixveno.light.qa.adapter.QaDetailAdapter;
import com.ixveno.light.qa.bean.QaInfoBO;
import com.ixveno.light.qa.bean.QaInfoDetailBO;
import com.ixveno.light.qa.dlg.QaReplyDialog;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
        bv = {1, 0, 3},
        d1 = "\0b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 22\u00020\u0001:\u00012B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u001f\u001a\u00020 H\u0016J\b\u0010!\u001a\u00020\u0004H\u0002J\b\u0010\"\u001a\u00020#H\u0002J\b\u0010$\u001a\u00020#H\u0002J\"\u0010%\u001a\u00020#2\u0006\u0010&\u001a\u00020\u000f2\u0006\u0010'\u001a\u00020\u000f2\b\u0010(\u001a\u0004\u0018\u00010)H\u0014J\u0012\u0010*\u001a\u00020#2\b\u0010+\u001a\u0004\u0018\u00010,H\u0014J\b\u0010-\u001a\u00020#H\u0002J\u0018\u0010.\u001a\u00020#2\u0006\u0010/\u001a\u0002002\u0006\u00101\u001a\u00020\u000fH\u0002R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001b\u0010\t\u001a\u00020\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\b\u001a\u0004\b\u000b\u0010\fR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0010\u001a\u00020\u00118BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0014\u0010\b\u001a\u0004\b\u0012\u0010\u0013R\u001b\u0010\u0015\u001a\u00020\u00168BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0019\u0010\b\u001a\u0004\b\u0017\u0010\u0018R\u001b\u0010\u001a\u001a\u00020\u001b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u001e\u0010\b\u001a\u0004\b\u001c\u0010\u001d\u00a8\u00063",
        d2 = {"Lcom/ixveno/light/qa/activity/QaDetailListActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mAdapter", "Lcom/ixveno/light/qa/adapter/QaDetailAdapter;", "getMAdapter", "()Lcom/ixveno/light/qa/adapter/QaDetailAdapter;", "mAdapter$delegate", "Lkotlin/Lazy;", "mIgnoreConfirmDlg", "Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;", "getMIgnoreConfirmDlg", "()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;", "mIgnoreConfirmDlg$delegate", "mPage", "", "mQaInfoBO", "Lcom/ixveno/light/qa/bean/QaInfoBO;", "getMQaInfoBO", "()Lcom/ixveno/light/qa/bean/QaInfoBO;", "mQaInfoBO$delegate", "mReplyDlg", "Lcom/ixveno/light/qa/dlg/QaReplyDialog;", "getMReplyDlg", "()Lcom/ixveno/light/qa/dlg/QaReplyDialog;", "mReplyDlg$delegate", "mReportDlg", "Lcom/ixveno/lightlibrary/widget/report/ReportDlg;", "getMReportDlg", "()Lcom/ixveno/lightlibrary/widget/report/ReportDlg;", "mReportDlg$delegate", "getTag", "", "initAdapter", "initData", "", "initView", "onActivityResult", "requestCode", "resultCode", "data", "Landroid/content/Intent;", "onCreate", "arg0", "Landroid/os/Bundle;", "requestData", "requestIgnore", "detailBO", "Lcom/ixveno/light/qa/bean/QaInfoDetailBO;", "position", "Companion", "app_csfRelease"},
        k = 1,
        mv = {1, 1, 16}
)
public final class QaDetailListActivity extends BaseActivity {
    private final Lazy qaInfoBO$delegate = LazyKt.lazy(new QaInfoBOLambda(this));
    int mPage = 1;
    private final Lazy mAdapter$delegate = LazyKt.lazy(new QaDetailAdapterFactory(this));
    private final Lazy mReplyDlg$delegate = LazyKt.lazy(new QaReplyDialogFactory(this));
    private final Lazy mIgnoreConfirmDlg$delegate = LazyKt.lazy(new IgnoreQuestionDialogFactory(this));
    private final Lazy mReportDlg$delegate = LazyKt.lazy(new QaDetailReportDialogFactory(this));
    private HashMap _$_findViewCache;
    public static final QaDetailListActivity.Launcher Companion = new QaDetailListActivity.Launcher(null);
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaDetailListActivity.class), "mQaInfoBO", "getMQaInfoBO()Lcom/ixveno/light/qa/bean/QaInfoBO;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaDetailListActivity.class), "mAdapter", "getMAdapter()Lcom/ixveno/light/qa/adapter/QaDetailAdapter;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaDetailListActivity.class), "mReplyDlg", "getMReplyDlg()Lcom/ixveno/light/qa/dlg/QaReplyDialog;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaDetailListActivity.class), "mIgnoreConfirmDlg", "getMIgnoreConfirmDlg()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaDetailListActivity.class), "mReportDlg", "getMReportDlg()Lcom/ixveno/lightlibrary/widget/report/ReportDlg;"))};

    public static final class Launcher {
        public final void launch(Context context, QaInfoBO qaInfoBO) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(qaInfoBO, "qaInfoBO");
            Intent intent = new Intent(context, QaDetailListActivity.class);
            intent.putExtra("qaInfoBO", qaInfoBO);
            context.startActivity(intent);
        }

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public String getTag() {
        return "单个用户的提问列表";
    }

    final QaInfoBO getMQaInfoBO() {
        Lazy delegate = this.qaInfoBO$delegate;
        KProperty property = $$delegatedProperties[0];
        return (QaInfoBO)delegate.getValue();
    }

    final QaDetailAdapter getMAdapter() {
        Lazy delegate = this.mAdapter$delegate;
        KProperty property = $$delegatedProperties[1];
        return (QaDetailAdapter)delegate.getValue();
    }

    final QaReplyDialog getMReplyDlg() {
        Lazy delegate = this.mReplyDlg$delegate;
        KProperty property = $$delegatedProperties[2];
        return (QaReplyDialog)delegate.getValue();
    }

    final ReportDlg getMReportDlg() {
        Lazy delegate = this.mReportDlg$delegate;
        KProperty property = $$delegatedProperties[4];
        return (ReportDlg)delegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qa_detail_list);
        this.initView();
        this.initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            this.getMReplyDlg().refresh();
        }

    }

    private final void initData() {
        this.requestData();
    }

    private final void initView() {
        ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(new QaDetailBackClickListener(this));
    }

    final ConfirmPopupWindow getMIgnoreConfirmDlg() {
        Lazy delegate = this.mIgnoreConfirmDlg$delegate;
        KProperty property = $$delegatedProperties[3];
        return (ConfirmPopupWindow)delegate.getValue();
    }

    final QaDetailAdapter initAdapter() {
        QaDetailAdapter adapter = new QaDetailAdapter();
        adapter.setOnRefreshListener(new QaDetailResetLoadAction(this));
        BaseLoadMoreModule loadMoreModule = adapter.getLoadMoreModule();
        if(loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(new QaDetailLoadMoreListener(this));
        }

        adapter.addChildClickViewIds(R.id.tv_reply, R.id.tv_ignore, R.id.tv_report);
        adapter.setOnItemChildClickListener(new QaDetailItemChildClickListener(adapter, this));
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(ViewIds.rv_qa);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rv_qa");
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    final void requestData() {
        QaRepository.INSTANCE.getQaDetailList(this, this.getMQaInfoBO().getDetail().getQuestion_room_id(), this.getMQaInfoBO().getDetail().getQuestion_user_id(), this.mPage, new QaDetailDataConsumer(this), new QaDetailLoadFailHandler(this));
    }

    final void requestIgnore(QaInfoDetailBO detailBO, int position) {
        QaRepository.INSTANCE.ignoreQa(this, detailBO.getId(), new DeleteDetailAction(this, detailBO, position));
    }

    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
