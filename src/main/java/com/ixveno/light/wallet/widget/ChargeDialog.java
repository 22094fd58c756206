package com.ixveno.light.wallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.BaseTimingDialog;
import com.ixveno.lightlibrary.widget.OverlayColor;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

@Metadata(
   mv = {1, 1, 16},
   bv = {1, 0, 3},
   k = 1,
   d1 = {"\u00005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004*\u0001\b\u0018\0 \u00162\u00020\u0001:\u0002\u0016\u0017B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\r\u001a\u00020\u000eH\u0016J\b\u0010\u000f\u001a\u00020\u000eH\u0016J\b\u0010\u0010\u001a\u00020\u000eH\u0016J\u0010\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0016J\b\u0010\u0015\u001a\u00020\u0012H\u0016R\u001b\u0010\u0007\u001a\u00020\b8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u000b\u0010\f\u001a\u0004\b\t\u0010\n\u00a8\u0006\u0018"},
   d2 = {"Lcom/ixveno/light/wallet/widget/ChargeDialog;", "Lcom/ixveno/lightlibrary/widget/BaseTimingDialog;", "context", "Landroid/content/Context;", "onPayListener", "Lcom/ixveno/light/wallet/widget/ChargeDialog$OnPayClickListener;", "(Landroid/content/Context;Lcom/ixveno/light/wallet/widget/ChargeDialog$OnPayClickListener;)V", "noDoubleClickListener", "com/ixveno/light/wallet/widget/ChargeDialog$noDoubleClickListener$2$1", "getNoDoubleClickListener", "()Lcom/ixveno/light/wallet/widget/ChargeDialog$noDoubleClickListener$2$1;", "noDoubleClickListener$delegate", "Lkotlin/Lazy;", "getHeight", "", "getLayoutResId", "getWidth", "onCreateDialog", "", "mRootView", "Landroid/view/View;", "preSetting", "Companion", "OnPayClickListener", "app_csfRelease"}
)
public final class ChargeDialog extends BaseTimingDialog {
   private final Lazy noDoubleClickListener$delegate;
   public static final int WECHAT_PAY = 0;
   public static final int ALI_PAY = 1;
   static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ChargeDialog.class), "noDoubleClickListener", "getNoDoubleClickListener()Lcom/ixveno/light/wallet/widget/ChargeDialog$noDoubleClickListener$2$1;"))};
   public static final ChargeDialog.Companion Companion = new ChargeDialog.Companion(null);

   @Override
   public void onCreateDialog(View mRootView) {
      Intrinsics.checkParameterIsNotNull(mRootView, "mRootView");
      ConstraintLayout outsideView = (ConstraintLayout)this.findViewById(ViewIds.cl_outside);
      outsideView.setOnClickListener(this.getNoDoubleClickListener());
      TextView optionView = (TextView)this.findViewById(ViewIds.tv_wechat_pay);
      optionView.setOnClickListener(this.getNoDoubleClickListener());
      optionView = (TextView)this.findViewById(ViewIds.tv_alipay);
      optionView.setOnClickListener(this.getNoDoubleClickListener());
      optionView = (TextView)this.findViewById(ViewIds.tv_cancel);
      optionView.setOnClickListener(this.getNoDoubleClickListener());
   }

   @Override
   public int getLayoutResId() {
      return R.layout.charge_popupwindow;
   }

   @Override
   public int getWidth() {
      return -1;
   }

   @Override
   public int getHeight() {
      return -1;
   }

   @Override
   public void preSetting() {
      this.setBackgroundDrawable(OverlayColor.TRANSPARENT);
   }

   private final ChargeDialogClickListener getNoDoubleClickListener() {
      Lazy delegate = this.noDoubleClickListener$delegate;
      KProperty property = delegatedProperties[0];
      return (ChargeDialogClickListener)delegate.getValue();
   }

   public ChargeDialog(Context context, ChargeDialog.OnPayClickListener onPayListener) {
      super(context, false, null, 0);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(onPayListener, "onPayListener");
      this.noDoubleClickListener$delegate = LazyKt.lazy(new ChargeDialogInitializer(this, onPayListener));
   }

   public interface OnPayClickListener {
      void onPayClick(int type);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
