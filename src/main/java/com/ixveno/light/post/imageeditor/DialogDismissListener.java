/*
 * Restores the picture editor's normal state when the dialog it is attached to closes. The toolbar
 * becomes visible again, the current page fragment leaves crop mode and is told the crop has
 * ended, and gallery paging is re-enabled.
 */
package com.ixveno.light.post.imageeditor;

import android.content.DialogInterface;
import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.NoScrollViewPager;

import kotlin.jvm.internal.Intrinsics;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
   final PictureEditorActivity activity;

   DialogDismissListener(PictureEditorActivity activity) {
      this.activity = activity;
   }

   /**
    * Reverses DialogShowListener. A null currentFragment skips cropping and
    * onCropDismiss, but the toolbar and paging are still restored.
    */
   @Override
   public final void onDismiss(DialogInterface dialog) {
      View toolbar = this.activity._$_findCachedViewById(ViewIds.toolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
      toolbar.setVisibility(View.VISIBLE);
      PictureEditFragment fragment = this.activity.currentFragment;
      if (fragment != null) {
         fragment.setCropable(false);
      }

      // currentFragment is read again rather than reusing the earlier local, so this call goes to
      // whichever fragment is current at this point.
      PictureEditFragment current = this.activity.currentFragment;
      if (current != null) {
         current.onCropDismiss();
      }

      ((NoScrollViewPager)this.activity._$_findCachedViewById(ViewIds.vp_gallery)).setNoScroll(false);
   }
}
