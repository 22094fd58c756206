/*
 * Selection callback given to the picker in ReportImageListener.onAdd; ReportActivity reads the
 * picked images from the picker's result in onActivityResult, not from here.
 */
package com.ixveno.light.msg.activity;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.ixveno.light.listener.OnMediaSelectedListener;

import java.util.List;

class ImageSelectListener implements OnMediaSelectedListener {

  final ReportImageListener owner;

  ImageSelectListener(ReportImageListener reportImageListener) {
    this.owner = reportImageListener;
  }

  @Override
  public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {

  }
}
