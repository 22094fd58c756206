/*
 * Dismisses the team detail screen's tip popup on a tap, but only when the popup exists and is
 * showing; otherwise the tap does nothing.
 */
package com.ixveno.light.group.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.ixveno.lightlibrary.widget.DebouncedClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TeamDetailPopupDismissClick extends DebouncedClickListener {
   final TeamDetailActivity activity;

   TeamDetailPopupDismissClick(TeamDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      // The field is read again before each use; the throwNpe branches run only if it became null
      // between the checks.
      if (this.activity.tipPopupWindow != null) {
         PopupWindow popupWindow = this.activity.tipPopupWindow;
         if (popupWindow == null) {
            Intrinsics.throwNpe();
         }

         if (popupWindow.isShowing()) {
            popupWindow = this.activity.tipPopupWindow;
            if (popupWindow == null) {
               Intrinsics.throwNpe();
            }

            popupWindow.dismiss();
         }
      }

   }
}
