/*
 * Builds the confirmation popup shown before closing, with a fixed title, for the activity
 * captured at construction. QaActionPopup wraps this in a Lazy, so the popup is built only on its
 * first read.
 */
package com.ixveno.light.qa.dlg;

import com.ixveno.lightlibrary.base.BaseActivity;
import com.ixveno.lightlibrary.widget.ConfirmPopupWindow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmPopupFactory extends Lambda<ConfirmPopupWindow> implements Function0<ConfirmPopupWindow> {
   final BaseActivity $act;

   @Override
   public final ConfirmPopupWindow invoke() {
      return (new ConfirmPopupWindow.ConfirmPopupWindowBuilder(this.$act)).setTitle("确定结束答疑吗？").build();
   }

   ConfirmPopupFactory(BaseActivity act) {
      super(0);
      this.$act = act;
   }
}
