/*
 * Compresses the picked image paths into StoragePaths.FEEDBACK_IMAGE_DIR, naming outputs through
 * FileMd5Renamer, and returns the resulting files directly. For that reason submitReport runs this
 * map on the io scheduler and only then switches back to the main thread.
 */
package com.ixveno.light.msg.activity;

import com.ixveno.light.post.compress.ImageLoader;
import com.ixveno.lightlibrary.common.StoragePaths;

import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

class ImageCompressFunction implements Function<List<String>, List<File>> {
  final ReportActivity activity;
  ImageCompressFunction(ReportActivity reportActivity) {
    this.activity = reportActivity;
  }

  @Override
  public List<File> apply(List<String> images) throws Exception {
    return ImageLoader.with(activity)
        .setTargetDir(StoragePaths.FEEDBACK_IMAGE_DIR)
        .load(images)
        .setRenameListener(new FileMd5Renamer(this))
        .get();
  }
}
