/*
 * Builds a new ShareDlg for the captured activity each time it is invoked. QaActionPopup wraps
 * this in a Lazy, so only one dialog is built.
 */
package com.ixveno.light.qa.dlg;

import com.ixveno.lightlibrary.base.BaseActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ShareDlgFactory extends Lambda<ShareDlg> implements Function0<ShareDlg> {
   final BaseActivity $act;

   @Override
   public final ShareDlg invoke() {
      return new ShareDlg(this.$act);
   }

   ShareDlgFactory(BaseActivity act) {
      super(0);
      this.$act = act;
   }
}
