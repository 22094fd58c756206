/*
 * Opens the image picker from the contract setup screen when the avatar area is tapped, with taps
 * that come too close together filtered by the NoDoubleClickListener base. The chosen image comes
 * back to the activity's onActivityResult under request code 1, so that code must be handled
 * there.
 */
package com.ixveno.light.group.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.timeline.util.DisplayUtils;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

class ContractAvatarPickClick extends NoDoubleClickListener {
   final TeamCreatorSettingNameContractActivity activity;

   ContractAvatarPickClick(TeamCreatorSettingNameContractActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onNoDoubleClick(View view) {
      // Images only, a single item and no camera capture. 5242880 is 5 × 1024 × 1024, and the 94
      // dp grid cell size is converted to pixels by dp2px before it is passed in.
      Matisse.from(this.activity).choose(MimeType.ofImage(), false).showSingleMediaType(true).countable(true).capture(false).captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider")).maxSelectable(1).addFilter(new ImageSizeFilter(320, 320, 5242880)).gridExpectedSize(DisplayUtils.dp2px(94.0F)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale(0.85F).imageEngine(new ImageLoaderEngine()).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(1);
   }
}
