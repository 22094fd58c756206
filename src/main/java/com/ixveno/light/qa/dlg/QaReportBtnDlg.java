package com.ixveno.light.qa.dlg;

import android.view.Gravity;
import android.view.View;

import com.ixveno.light.R;
import com.ixveno.light.qa.bean.QaInfoBO;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseDialog;
import com.ixveno.lightlibrary.util.DensityUtils;
import com.ixveno.lightlibrary.widget.report.ReportDlg;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\u000fH\u0016J\b\u0010\u0011\u001a\u00020\u000fH\u0016J\u0010\u0010\u0012\u001a\u00020\u00132\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\b\u0010\u0016\u001a\u00020\u0013H\u0016J\u000e\u0010\u0017\u001a\u00020\u00002\u0006\u0010\u0018\u001a\u00020\u0019R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004R\u001b\u0010\b\u001a\u00020\t8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\u001a"},
   d2 = {"Lcom/ixveno/light/qa/dlg/QaReportBtnDlg;", "Lcom/ixveno/lightlibrary/base/BaseDialog;", "act", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "(Lcom/ixveno/lightlibrary/base/BaseActivity;)V", "getAct", "()Lcom/ixveno/lightlibrary/base/BaseActivity;", "setAct", "mReportDlg", "Lcom/ixveno/lightlibrary/widget/report/ReportDlg;", "getMReportDlg", "()Lcom/ixveno/lightlibrary/widget/report/ReportDlg;", "mReportDlg$delegate", "Lkotlin/Lazy;", "getHeight", "", "getLayoutResId", "getWidth", "onCreateDialog", "", "mRootView", "Landroid/view/View;", "preSetting", "setData", "qaInfoBO", "Lcom/ixveno/light/qa/bean/QaInfoBO;", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class QaReportBtnDlg extends BaseDialog {
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaReportBtnDlg.class), "mReportDlg", "getMReportDlg()Lcom/ixveno/lightlibrary/widget/report/ReportDlg;"))};
   private BaseActivity act;
   private final Lazy reportDlg$delegate;

   public QaReportBtnDlg(BaseActivity act) {
      super(act, true, Integer.valueOf(0), R.style.anim_alpha_in_out);
      Intrinsics.checkParameterIsNotNull(act, "act");
      this.act = act;
      this.reportDlg$delegate = LazyKt.lazy(new ReportDlgFactory(this));
   }

   public final BaseActivity getAct() {
      return this.act;
   }

   @Override
   public int getHeight() {
      return (int)DensityUtils.dp2px(40.0F);
   }

   @Override
   public int getLayoutResId() {
      return R.layout.dlg_qa_report_btn;
   }

   final ReportDlg getMReportDlg() {
      Lazy delegate = this.reportDlg$delegate;
      KProperty property = $$delegatedProperties[0];
      return (ReportDlg)delegate.getValue();
   }

   @Override
   public int getWidth() {
      return (int)DensityUtils.dp2px(240.0F);
   }

   @Override
   public void onCreateDialog(View mRootView) {
      Intrinsics.checkParameterIsNotNull(mRootView, "mRootView");
      super.onCreateDialog(mRootView);
   }

   @Override
   public void preSetting() {
      super.preSetting();
      this.setGravity(Gravity.CENTER);
      this.setDimAmount(0.6F);
   }

   public final void setAct(BaseActivity act) {
      Intrinsics.checkParameterIsNotNull(act, "<set-?>");
      this.act = act;
   }

   public final QaReportBtnDlg setData(QaInfoBO qaInfoBO) {
      Intrinsics.checkParameterIsNotNull(qaInfoBO, "qaInfoBO");
      this.create();
      View rootView = this.getRootView();
      if(rootView != null) {
         rootView.setOnClickListener(new ReportClickListener(this, qaInfoBO));
      }

      return this;
   }
}
