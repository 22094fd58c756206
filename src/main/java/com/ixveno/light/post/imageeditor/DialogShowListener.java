/*
 * Puts the picture editor into crop mode when its dialog appears. It hides the toolbar, lets the
 * current page fragment crop, and locks the gallery pager so swipes cannot change the page
 * mid-edit; DialogDismissListener undoes each step.
 */
package com.ixveno.light.post.imageeditor;

import android.content.DialogInterface;
import android.view.View;

import com.ixveno.light.ViewIds;
import com.ixveno.lightlibrary.widget.NoScrollViewPager;

import kotlin.jvm.internal.Intrinsics;

final class DialogShowListener implements DialogInterface.OnShowListener {
   final PictureEditorActivity activity;

   DialogShowListener(PictureEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onShow(DialogInterface dialog) {
      View toolbar = this.activity._$_findCachedViewById(ViewIds.toolbar);
      Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
      // Invisible rather than gone, so the toolbar keeps its layout space.
      toolbar.setVisibility(View.INVISIBLE);
      // With no current fragment, cropping is skipped, but the toolbar and pager still change.
      PictureEditFragment fragment = this.activity.currentFragment;
      if (fragment != null) {
         fragment.setCropable(true);
      }

      ((NoScrollViewPager)this.activity._$_findCachedViewById(ViewIds.vp_gallery)).setNoScroll(true);
   }
}
