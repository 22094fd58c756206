package com.ixveno.light.report.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.im.TextViewExtensionsKt;
import com.ixveno.light.report.fragment.ReportImageFragment;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.util.KeyboardUtils;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import java.util.Collection;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u0000;\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004*\u0001\u000f\b&\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0011\u001a\u00020\u0012H&J\b\u0010\u0013\u001a\u00020\u0012H\u0016J\b\u0010\u0014\u001a\u00020\u0004H\u0002J\b\u0010\u0015\u001a\u00020\u0016H\u0002J\b\u0010\u0017\u001a\u00020\u0016H\u0016J\u0012\u0010\u0018\u001a\u00020\u00162\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0014J\u0018\u0010\u001b\u001a\u00020\u00162\u0006\u0010\u001c\u001a\u00020\u00122\u0006\u0010\u001d\u001a\u00020\u0012H&R\u001b\u0010\u0003\u001a\u00020\u00048BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0007\u0010\b\u001a\u0004\b\u0005\u0010\u0006R\u001d\u0010\t\u001a\u0004\u0018\u00010\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\b\u001a\u0004\b\u000b\u0010\fR\u0010\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0010\u00a8\u0006\u001e"},
   d2 = {"Lcom/ixveno/light/report/activity/BaseReportActivity;", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "()V", "mBackDlg", "Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;", "getMBackDlg", "()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;", "mBackDlg$delegate", "Lkotlin/Lazy;", "mFragment", "Lcom/ixveno/light/report/fragment/ReportImageFragment;", "getMFragment", "()Lcom/ixveno/light/report/fragment/ReportImageFragment;", "mFragment$delegate", "mOnClick", "com/ixveno/light/report/activity/BaseReportActivity$mOnClick$1", "Lcom/ixveno/light/report/activity/BaseReportActivity$mOnClick$1;", "getReason", "", "getTag", "initBackDlg", "initView", "", "onBackPressed", "onCreate", "arg0", "Landroid/os/Bundle;", "submitReport", "desc", "imgIds", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public abstract class BaseReportActivity extends BaseActivity {
   static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseReportActivity.class), "mFragment", "getMFragment()Lcom/ixveno/light/report/fragment/ReportImageFragment;")), (KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseReportActivity.class), "mBackDlg", "getMBackDlg()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;"))};
   private final Lazy fragmentLazy = LazyKt.lazy(new BaseReportImageFragmentProvider(this));
   private final Lazy backDialogLazy = LazyKt.lazy(new TitleViewProvider(this));
   private final BackSubmitClickListener mOnClick = new BackSubmitClickListener(this);
   private HashMap _$_findViewCache;

   public BaseReportActivity() {
   }

   final ConfirmPopupWindow initBackDlg() {
      return new ConfirmPopupWindow.Builder(this)
              .setContent("是否放弃已编辑的内容").setCancelText("否")
              .setConfirmText("是").setConfirmListener(new FinishReportActivityAction(this)).build();
   }

   public View _$_findCachedViewById(int id) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View cachedView = (View)this._$_findViewCache.get(id);
      View view = cachedView;
      if (cachedView == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(id, view);
      }

      return view;
   }

   public void _$_clearFindViewByIdCache() {
      if (this._$_findViewCache != null) {
         this._$_findViewCache.clear();
      }

   }

   private final ConfirmPopupWindow getMBackDlg() {
      Lazy lazy = this.backDialogLazy;
      KProperty property = $$delegatedProperties[1];
      return (ConfirmPopupWindow)lazy.getValue();
   }

   final ReportImageFragment getMFragment() {
      Lazy lazy = this.fragmentLazy;
      KProperty property = $$delegatedProperties[0];
      return (ReportImageFragment)lazy.getValue();
   }

   private final void initView() {
      Window window = this.getWindow();
      if (window != null) {
         window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      }

      TextView reasonView = (TextView)this._$_findCachedViewById(ViewIds.tv_report_reason);
      Intrinsics.checkExpressionValueIsNotNull(reasonView, "tv_report_reason");
      reasonView.setText((CharSequence)this.getReason());
      EditText reportEdit = (EditText)this._$_findCachedViewById(ViewIds.et_report);
      Intrinsics.checkExpressionValueIsNotNull(reportEdit, "et_report");
      TextViewExtensionsKt.setOnTextChanged(reportEdit, new ReportInputWatcher(this));
      ((ImageView)this._$_findCachedViewById(ViewIds.iv_back)).setOnClickListener(this.mOnClick);
      ((TextView)this._$_findCachedViewById(ViewIds.tv_submit)).setOnClickListener(this.mOnClick);
   }

   @Override
   public void onBackPressed() {
      TextView submitView = (TextView)this._$_findCachedViewById(ViewIds.tv_submit);
      Intrinsics.checkExpressionValueIsNotNull(submitView, "tv_submit");
      // Nothing entered and no images picked: leave without asking
      if (!submitView.isEnabled()) {
         ReportImageFragment fragment = this.getMFragment();
         if (fragment == null) {
            this.finish();
            return;
         }
         Collection images = fragment.getImages();
         if (images == null || images.isEmpty()) {
            this.finish();
            return;
         }
      }
      KeyboardUtils.hideKeyboard(this, (EditText)this._$_findCachedViewById(ViewIds.et_report), 0);
      this.getMBackDlg().showAtLocation((ImageView)this._$_findCachedViewById(ViewIds.iv_back), 17, 0, 0);
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_base_report);
      this.initView();
   }

   public abstract String getReason();

   @Override
   public String getTag() {
      return "举报";
   }

   public abstract void submitReport(String desc, String imgIds);
}
