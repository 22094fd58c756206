package com.ixveno.light.qa.dlg;

import android.view.View;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.light.network.QaRepository;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BaseDialog;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
   bv = {1, 0, 3},
   d1 = {"\u00005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\t\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\b*\u0001\u000f\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0015\u001a\u00020\u0012H\u0016J\b\u0010\u0016\u001a\u00020\u0012H\u0016J\b\u0010\u0017\u001a\u00020\u0012H\u0016J\u0010\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u001bH\u0016J\b\u0010\u001c\u001a\u00020\u0019H\u0016J\u0010\u0010\u001d\u001a\u00020\u00192\u0006\u0010\u001e\u001a\u00020\u0012H\u0002J\u001e\u0010\u001f\u001a\u00020\u00192\u0006\u0010 \u001a\u00020\u00122\u0006\u0010!\u001a\u00020\u00122\u0006\u0010\"\u001a\u00020\u0012R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u0004\u001a\u00020\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0004\u0010\u000b\"\u0004\b\f\u0010\rR\u0010\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0014\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006#"},
   d2 = {"Lcom/ixveno/light/qa/dlg/QaReportDlg;", "Lcom/ixveno/lightlibrary/base/BaseDialog;", "act", "Lcom/ixveno/lightlibrary/base/BaseActivity;", "isReportUser", "", "(Lcom/ixveno/lightlibrary/base/BaseActivity;Z)V", "getAct", "()Lcom/ixveno/lightlibrary/base/BaseActivity;", "setAct", "(Lcom/ixveno/lightlibrary/base/BaseActivity;)V", "()Z", "setReportUser", "(Z)V", "mOnClick", "com/ixveno/light/qa/dlg/QaReportDlg$mOnClick$1", "Lcom/ixveno/light/qa/dlg/QaReportDlg$mOnClick$1;", "mQaId", "", "mRoomId", "mUserId", "getHeight", "getLayoutResId", "getWidth", "onCreateDialog", "", "mRootView", "Landroid/view/View;", "preSetting", "requestReport", "type", "show", "userId", "qaId", "roomId", "app_csfRelease"},
   k = 1,
   mv = {1, 1, 16}
)
public final class QaReportDlg extends BaseDialog {
   private int mQaId;
   private int mRoomId;
   private int mUserId;
   private BaseActivity act;
   private boolean isReportUser;
   private final QaReportClickListener mOnClick = new QaReportClickListener(this);

   // Default-argument constructor: bit 2 of the mask means isReportUser was left out (defaults to false).
   public QaReportDlg(BaseActivity act, boolean isReportUser, int mask, DefaultConstructorMarker marker) {
      this(act, (mask & 2) != 0 ? false : isReportUser);
   }

   public QaReportDlg(BaseActivity act, boolean isReportUser) {
      super(act, true, 0, 0);
      Intrinsics.checkParameterIsNotNull(act, "act");
      this.act = act;
      this.isReportUser = isReportUser;
   }

   final void requestReport(int type) {
      if(this.isReportUser) {
         QaRepository.INSTANCE.reportUser(this.act, this.mUserId, type, this.mQaId, this.mRoomId, new ReportUserCallback(this));
      } else {
         QaRepository.INSTANCE.reportQa(this.act, this.mUserId, type, this.mQaId, this.mRoomId, new ReportQaCallback(this));
      }
   }

   public final BaseActivity getAct() {
      return this.act;
   }

   @Override
   public int getHeight() {
      return -2;
   }

   @Override
   public int getLayoutResId() {
      return R.layout.dlg_qa_report;
   }

   @Override
   public int getWidth() {
      return -1;
   }

   public final boolean isReportUser() {
      return this.isReportUser;
   }

   @Override
   public void onCreateDialog(View mRootView) {
      Intrinsics.checkParameterIsNotNull(mRootView, "mRootView");
      super.onCreateDialog(mRootView);
      ((TextView)mRootView.findViewById(ViewIds.tv_porn_reaction)).setOnClickListener(this.mOnClick);
      ((TextView)mRootView.findViewById(ViewIds.tv_advert)).setOnClickListener(this.mOnClick);
      ((TextView)mRootView.findViewById(ViewIds.tv_low)).setOnClickListener(this.mOnClick);
      ((TextView)mRootView.findViewById(ViewIds.tv_discriminate)).setOnClickListener(this.mOnClick);
      ((TextView)mRootView.findViewById(ViewIds.tv_cancel)).setOnClickListener(this.mOnClick);
   }

   @Override
   public void preSetting() {
      super.preSetting();
      this.setDimAmount(0.6F);
   }

   public final void setAct(BaseActivity act) {
      Intrinsics.checkParameterIsNotNull(act, "<set-?>");
      this.act = act;
   }

   public final void setReportUser(boolean isReportUser) {
      this.isReportUser = isReportUser;
   }

   public final void show(int userId, int qaId, int roomId) {
      super.show();
      this.mUserId = userId;
      this.mQaId = qaId;
      this.mRoomId = roomId;
   }
}
