/*
 * Handles the report screen's image tiles. onAdd opens the picker for one image, and onDelete
 * removes a picked image and rebuilds the list the adapter displays. Picker results return to
 * ReportActivity.onActivityResult under request code 200.
 */
package com.ixveno.light.msg.activity;

import android.content.pm.ActivityInfo;

import com.ixveno.light.adapter.FeedbackImagesAdapter;
import com.ixveno.light.bean.ImageItem;
import com.ixveno.light.matisse.ImageLoaderEngine;
import com.ixveno.light.matisse.ImageSizeFilter;
import com.ixveno.light.matisse.Matisse;
import com.ixveno.light.matisse.MimeType;
import com.ixveno.light.matisse.internal.entity.CaptureStrategy;
import com.ixveno.lightlibrary.util.ScreenUtils;

import java.util.ArrayList;

class ReportImageListener implements FeedbackImagesAdapter.ImageActionListener {

  final ReportActivity activity;
  ReportImageListener(ReportActivity reportActivity) {
    this.activity = reportActivity;
  }

  @Override
  public void onAdd() {
    // Only one image can be picked per launch, and the result comes back under code 200, which
    // onActivityResult matches. Because that handler clears the selection first, each pick
    // replaces the previous one.
    Matisse.from(activity)
        .choose(MimeType.ofImage(), false)
        .setCropRatio(0.0f)
        .countable(true)
        .capture(false)
        .showSingleMediaType(true)
        .captureStrategy(new CaptureStrategy(true, "com.ixveno.light.fileprovider"))
        .maxSelectable(1)
        .addFilter(new ImageSizeFilter(320, 320, -5120))
        .gridExpectedSize(ScreenUtils.dip2px(activity, 94))
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        .thumbnailScale(0.85f)
        .imageEngine(new ImageLoaderEngine())
        .setOnSelectedListener(new ImageSelectListener(this))
        .originalEnable(true)
        .maxOriginalSize(10)
        .autoHideToolbarOnSingleTap(true)
        .setOnCheckedListener(new ImageCheckListener(this))
        .forResult(200);
  }

  @Override
  public void onDelete(int position) {
    // position must index a real image in selectedImages, not the trailing blank entry, or remove
    // throws.
    activity.selectedImages.remove(position);
    activity.displayImages = new ArrayList<>();
    // Below 6 images a blank ImageItem is appended; for example, deleting one of two images gives
    // [image, blank].
    if (activity.selectedImages.size() >= 6) {
      activity.displayImages.addAll(activity.selectedImages);
    } else {
      activity.displayImages.addAll(activity.selectedImages);
      activity.displayImages.add(new ImageItem());
    }
    activity.imagesAdapter.setList(activity.displayImages);
    activity.imagesAdapter.notifyDataSetChanged();
  }
}
