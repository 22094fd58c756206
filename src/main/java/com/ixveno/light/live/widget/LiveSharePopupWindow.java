package com.ixveno.light.live.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(
        mv = {1, 1, 16},
        bv = {1, 0, 3},
        k = 1,
        d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\r\u0018\0 \u00162\u00020\u0001:\u0001\u0016B0\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012!\u0010\u0004\u001a\u001d\u0012\u0013\u0012\u00110\u0006\u00a2\u0006\f\b\u0007\u0012\b\b\b\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0005\u00a2\u0006\u0002\u0010\u000bJ\u0006\u0010\u0014\u001a\u00020\nJ\u0006\u0010\u0015\u001a\u00020\nR\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR5\u0010\u0004\u001a\u001d\u0012\u0013\u0012\u00110\u0006\u00a2\u0006\f\b\u0007\u0012\b\b\b\u0012\u0004\b\b(\t\u0012\u0004\u0012\u00020\n0\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013\u00a8\u0006\u0017"},
        d2 = {"Lcom/ixveno/light/live/widget/LiveOpenSharePopupWindow;", "Landroid/widget/PopupWindow;", "context", "Landroid/app/Activity;", "listener", "Lkotlin/Function1;", "", "Lkotlin/ParameterName;", "name", "type", "", "(Landroid/app/Activity;Lkotlin/jvm/functions/Function1;)V", "getContext", "()Landroid/app/Activity;", "setContext", "(Landroid/app/Activity;)V", "getListener", "()Lkotlin/jvm/functions/Function1;", "setListener", "(Lkotlin/jvm/functions/Function1;)V", "initSettings", "show", "Companion", "app_csfRelease"}
)
public final class LiveSharePopupWindow extends PopupWindow {
   public static final LiveSharePopupWindow.SharePopupCompanion Companion = new LiveSharePopupWindow.SharePopupCompanion((DefaultConstructorMarker)null);
   public static final int SHARE_FOLLOW = 0;
   public static final int SHARE_WHCHAT = 1;
   public static final int SHARE_MOMENTS = 2;
   public static final int SHARE_QQ_ZONE = 3;
   public static final int SHARE_QQ = 4;
   public static final int SHARE_SINA = 5;
   private Activity context;
   private Function1<? super Integer, Unit> listener;

   public final Activity getContext() {
      return this.context;
   }

   public final void setContext(Activity context) {
      Intrinsics.checkParameterIsNotNull(context, "<set-?>");
      this.context = context;
   }

   public final Function1<Integer, Unit> getListener() {
      return (Function1<Integer, Unit>) this.listener;
   }

   public final void setListener(Function1<? super Integer, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
      this.listener = listener;
   }

   public LiveSharePopupWindow(Activity context, Function1<? super Integer, Unit> listener) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      this.context = context;
      this.listener = listener;
      View rootView = LayoutInflater.from((Context)this.context).inflate(R.layout.popupwindow_share_live_open, (ViewGroup)null);
      this.setContentView(rootView);
      this.initSettings();
   }

   public final void initSettings() {
      this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
      this.setFocusable(true);
      this.setOutsideTouchable(true);
      this.setBackgroundDrawable((Drawable)(new ColorDrawable(ContextCompat.getColor((Context)this.context, R.color.transparent))));
      this.setClippingEnabled(false);
      this.setAnimationStyle(R.style.RightDialogAnimate);
      View contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      ((TextView)contentView.findViewById(ViewIds.tv_cancel)).setOnClickListener((OnClickListener)(new CancelClickListener(this)));
      contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      ((TextView)contentView.findViewById(ViewIds.tv_share2fans)).setOnClickListener((OnClickListener)(new FollowClickListener(this)));
      contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      ((ConstraintLayout)contentView.findViewById(ViewIds.cl_wx)).setOnClickListener((OnClickListener)(new WechatClickListener(this)));
      contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      ((ConstraintLayout)contentView.findViewById(ViewIds.cl_pgy)).setOnClickListener((OnClickListener)(new MomentsClickListener(this)));
      contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      ((ConstraintLayout)contentView.findViewById(ViewIds.cl_qqzone)).setOnClickListener((OnClickListener)(new QzoneClickListener(this)));
      contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      ((ConstraintLayout)contentView.findViewById(ViewIds.cl_qq)).setOnClickListener((OnClickListener)(new QqClickListener(this)));
      contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      ((ConstraintLayout)contentView.findViewById(ViewIds.cl_weibo)).setOnClickListener((OnClickListener)(new WeiboClickListener(this)));
   }

   public final void show() {
      View contentView = this.getContentView();
      Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
      this.showAtLocation(contentView, Gravity.CENTER, 0, 0);
   }

   public static final class SharePopupCompanion {
      private SharePopupCompanion() {
      }

      public SharePopupCompanion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
