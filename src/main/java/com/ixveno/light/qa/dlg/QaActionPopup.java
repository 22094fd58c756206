/*
 * Shows a small popup with share and close actions. The constructor attaches one shared click
 * listener to both text views; that listener, the confirm dialog and the share dialog are each
 * held in a Lazy and built on first read. Callers set the actions through onShare and onClose,
 * which return the popup for chaining; until then both callbacks are no-ops. The listener reads
 * the callback fields when a tap happens, so setting them after construction is enough.
 */
package com.ixveno.light.qa.dlg;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixveno.light.R;
import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.base.BasePopupWindow;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class QaActionPopup extends BasePopupWindow {
   /**
    * The getters look up their entry by index: 0 for the click listener, 1 for the share dialog, 2
    * for the confirm dialog.
    */
   static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaActionPopup.class), "mOnClick", "getMOnClick()Lcom/ixveno/light/qa/dlg/QaActionPop$initListener$1;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaActionPopup.class), "mShareDlg", "getMShareDlg()Lcom/ixveno/light/qa/dlg/ShareDlg;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(QaActionPopup.class), "mConfirmDlg", "getMConfirmDlg()Lcom/ixveno/lightlibrary/widget/ConfirmPopupWindow;"))};
   private final Lazy clickListenerDelegate;
   private final Lazy confirmDlg$delegate;
   /**
    * QaActionClickListener and ConfirmCallback read these fields when they fire, not when they are
    * created.
    */
   Function0<Unit> onCloseCallback;
   Function0<Unit> onShareCallback;
   private final Lazy shareDlg$delegate;

   public QaActionPopup(BaseActivity act) {
      super(act);
      Intrinsics.checkParameterIsNotNull(act, "act");
      // Because this is a Lazy, both text views below get the same listener instance.
      this.clickListenerDelegate = LazyKt.lazy(new ClickListenerProvider(this));
      this.onCloseCallback = NoOpAction.INSTANCE;
      this.onShareCallback = NoOpShareAction.INSTANCE;
      this.shareDlg$delegate = LazyKt.lazy(new ShareDlgFactory(act));
      this.confirmDlg$delegate = LazyKt.lazy(new ConfirmPopupFactory(act));
      // The popup takes the size of its layout.
      this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
      this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      // The content layout is fetched again before each lookup; if it is null, the not-null check
      // throws.
      View rootView = this.getContentLayout();
      Intrinsics.checkExpressionValueIsNotNull(rootView, "mRootView");
      ((TextView)rootView.findViewById(ViewIds.tv_share)).setOnClickListener(this.getMOnClick());
      rootView = this.getContentLayout();
      Intrinsics.checkExpressionValueIsNotNull(rootView, "mRootView");
      ((TextView)rootView.findViewById(ViewIds.tv_close)).setOnClickListener(this.getMOnClick());
   }

   /**
    * Static setters for the callback fields. They do what onClose and onShare do, but without the
    * null check and without returning the popup.
    */
   public static final void access$setMOnClose$p(QaActionPopup popup, Function0 onClose) {
      popup.onCloseCallback = onClose;
   }

   public static final void access$setMOnShare$p(QaActionPopup popup, Function0 onShare) {
      popup.onShareCallback = onShare;
   }

   final QaActionClickListener createClickListener() {
      return new QaActionClickListener(this);
   }

   final ConfirmPopupWindow getConfirmDlg() {
      Lazy delegate = this.confirmDlg$delegate;
      KProperty property = $$delegatedProperties[2];
      return (ConfirmPopupWindow)delegate.getValue();
   }

   private final QaActionClickListener getMOnClick() {
      Lazy delegate = this.clickListenerDelegate;
      KProperty property = $$delegatedProperties[0];
      return (QaActionClickListener)delegate.getValue();
   }

   @Override
   public int getLayoutResId() {
      return R.layout.pop_qa_action;
   }

   /**
    * Turns on focus and sets a 0.6 background alpha, then runs the base settings.
    */
   @Override
   public void initSettings() {
      this.setFocusableState(true);
      this.setBackgroundAlphaValue(0.6F);
      super.initSettings();
   }

   /**
    * A null argument throws in the check. The method returns this so that onShare can be chained
    * after it.
    */
   public final QaActionPopup onClose(Function0<Unit> onClose) {
      Intrinsics.checkParameterIsNotNull(onClose, "onClose");
      this.onCloseCallback = onClose;
      return this;
   }

   public final QaActionPopup onShare(Function0<Unit> onShare) {
      Intrinsics.checkParameterIsNotNull(onShare, "onShare");
      this.onShareCallback = onShare;
      return this;
   }
}
