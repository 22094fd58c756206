/*
 * Tap handler that opens the Matisse picker from TeamCreatorSettingNameActivity to choose one
 * group avatar image, with camera capture enabled, and delivers the choice to the activity under
 * request code 1.
 */
package com.ixveno.light.group.activity;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.light.timeline.util.DisplayUtils;
import com.ixveno.lightlibrary.listener.NoDoubleClickListener;

//组群头像选择
class CreatorPhotoPickClickListener extends NoDoubleClickListener {
    final TeamCreatorSettingNameActivity activity;

    CreatorPhotoPickClickListener(TeamCreatorSettingNameActivity activity) {
        this.activity = activity;
    }

    public void onNoDoubleClick(View view) {
        // The authority string and flag are handed to CaptureStrategy, which the picker uses for
        // photos taken with the camera.
        CaptureStrategy captureStrategy = new CaptureStrategy(true, "com.ixveno.light.fileprovider");
        // Only images, at most one selection; the size filter gets 320 by 320 and 5 * 1024 * 1024
        // = 5,242,880 bytes, grid cells are 94dp converted to pixels, the screen is held in
        // portrait, thumbnails are scaled to 0.85, and maxOriginalSize is 10.
        Matisse.from(activity).choose(MimeType.ofImage(), false).showSingleMediaType(true).countable
                (true).capture(true).captureStrategy(captureStrategy).maxSelectable(1).addFilter(new ImageSizeFilter(320, 320,
                5 * 1024 * 1024)).gridExpectedSize(DisplayUtils.dp2px(94.0F)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).thumbnailScale
                (0.85F).imageEngine(new ImageLoaderEngine()).originalEnable(true).maxOriginalSize(10).autoHideToolbarOnSingleTap(true).forResult(1);
    }
}
